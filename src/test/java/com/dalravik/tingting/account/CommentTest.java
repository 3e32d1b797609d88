package com.dalravik.tingting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.my.CommentTwoActivity;
import com.dalravik.tingting.ui.activity.my.TingtingCommentActivity;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apistub.Seed;

/**
 * Comments on an audio of an album: the list, a text comment, a reply, digg; a voice comment; the reply
 * thread with one user and its egg.
 */
public class CommentTest extends AccountTestBase {

	@Test
	public void commentListSendReplyAndDigg() throws Exception {
		logIn("13800000001");
		TingtingCommentActivity page = openComments();
		assertTrue(waitFor(() -> screenText(page).contains("主播声音真好听")));
		String shown = screenText(page);
		assertTrue(shown, shown.contains("早上听新闻，一天都精神。") && shown.contains("@小雨：谢谢收听，明早见。"));

		// a text comment
		((EditText) page.findViewById(R.id.comment_editText)).setText("好节目");
		page.findViewById(R.id.comment_bottom_send).performClick();
		assertTrue(waitFor(() -> "好节目".equals(lastSeed("comments").get("text"))));
		assertEquals("[{type=2, id=1}, {type=3, id=1}]", String.valueOf(lastSeed("comments").get("objs")).replace(".0", ""));
		assertTrue(waitFor(() -> screenText(page).contains("好节目")
				&& ((EditText) page.findViewById(R.id.comment_editText)).length() == 0));
		settle();

		// a tap on 阿杰's comment answers him
		ListView list = rows(page);
		View ajie = row(list, "主播声音真好听");
		ajie.findViewById(R.id.comment_RelativeLayout01).performClick();
		settle();
		EditText input = (EditText) page.findViewById(R.id.comment_editText);
		assertEquals("@阿杰：", input.getText().toString());
		input.append("谢谢");
		page.findViewById(R.id.comment_bottom_send).performClick();
		assertTrue(waitFor(() -> "谢谢".equals(lastSeed("comments").get("text"))));
		assertEquals(2, Seed.num(lastSeed("comments").get("reply_user_id")));
		// the reply heads the list, which the answer scrolled down to 阿杰's row: back at its top
		assertTrue(waitFor(() -> {
			rows(page).setSelection(0);
			idleMain();
			return screenText(page).contains("@阿杰：谢谢");
		}));
		settle();

		// digg 林晓's comment
		View peak = row(rows(page), "谢谢收听，明早见。").findViewById(R.id.comment_item_peaktext);
		assertEquals("0", ((android.widget.TextView) peak).getText().toString());
		peak.performClick();
		assertTrue(waitFor(() -> "1".equals(((android.widget.TextView) row(rows(page), "谢谢收听，明早见。")
				.findViewById(R.id.comment_item_peaktext)).getText().toString())));
		assertEquals(1, Seed.num(Seed.byId(server.seed.list("comments"), 3).get("digg")));
	}

	@Test
	public void guestMustLogInToComment() throws Exception {
		TingtingCommentActivity page = openComments();
		assertTrue(waitFor(() -> screenText(page).contains("主播声音真好听")));
		((EditText) page.findViewById(R.id.comment_editText)).setText("好节目");
		page.findViewById(R.id.comment_bottom_send).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		settle();
		assertNull(lastStubCall("/comment/add"));
	}

	/**
	 * E9: a voice comment is recorded, converted to AMR and uploaded; the speech-to-text engine cannot start
	 * (no native engine, and its device registration is never reached), so it goes without recognised text.
	 */
	@Test
	public void voiceCommentIsUploadedAndSentWithoutRecognisedText() throws Exception {
		LetterTest.amrEncoder();
		logIn("13800000001");
		TingtingCommentActivity page = openComments();
		assertTrue(waitFor(() -> screenText(page).contains("主播声音真好听")));
		page.findViewById(R.id.comment_voice).performClick();
		View press = page.findViewById(R.id.comment_press_tape);
		assertTrue(press.isShown());
		settle();
		pressAndHold(press);
		// the text recognition is waited for 4 s
		assertTrue(waitFor(() -> lastStubCall("/upload/file") != null));
		for (int i = 0; i < 6 && lastStubCall("/comment/add") == null; i++) {
			waitFor(() -> lastStubCall("/comment/add") != null);
		}
		Map<String, String> sent = lastStubCall("/comment/add");
		assertEquals("0", sent.get("content_type"));
		assertEquals("", sent.get("audio_text"));
		assertEquals("cm", lastStubCall("/upload/file").get("sub"));
		assertTrue(String.valueOf(lastSeed("comments").get("audio_url")).endsWith(".amr"));
		assertTrue(Seed.num(lastSeed("comments").get("duration")) >= 1);
	}

	/**
	 * C13: the thread of one user's comments, opened as the comment menu's "all of his" opens it: reply, digg,
	 * egg, and (a presenter's menu) favourite.
	 */
	@Test
	public void replyThreadReplyDiggEggAndFavourite() throws Exception {
		logIn("13900000003");
		CommentTwoActivity page = launch(CommentTwoActivity.class, new Intent().putExtra("userId", "2")
				.putExtra("CommentType", "2,3").putExtra("CommentTitle", "阿杰").putExtra("CommentId", "1,1"));
		assertTrue(waitFor(() -> screenText(page).contains("主播声音真好听")));
		assertTrue(!screenText(page).contains("早上听新闻"));
		EditText input = (EditText) page.findViewById(R.id.comment_editText);
		assertEquals("@阿杰：", input.getText().toString());
		input.append("同感");
		page.findViewById(R.id.comment_bottom_send).performClick();
		assertTrue(waitFor(() -> "同感".equals(lastSeed("comments").get("text"))));
		assertEquals(2, Seed.num(lastSeed("comments").get("reply_user_id")));
		assertTrue(waitFor(() -> screenText(page).contains("@阿杰：同感")));
		settle();

		Map<String, Object> reply = lastSeed("comments");
		row(rows(page), "同感").findViewById(R.id.comment_item_peaktext).performClick();
		assertTrue(waitFor(() -> Seed.num(reply.get("digg")) == 1));
		settle();
		// no row view sends the egg ("treak"): the screen's row callback, as a row would call it
		((OnTingTingListener) page).listenerMethod(1, "treak", 2);
		assertTrue(waitFor(() -> Seed.num(Seed.byId(server.seed.list("comments"), 2).get("egg")) == 1));
		settle();

		// the row's "more" menu, as its callback opens it (the adapter hides the view): favourite
		((OnTingTingListener) page).listenerMethod(0, "more", Seed.num(reply.get("id")));
		settle();
		ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.menu_listview);
		assertEquals(4, menu.getCount());
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		assertTrue(waitFor(() -> lastStubCall("/favorite/add") != null));
		// the first row, the newest: the reply
		assertEquals(String.valueOf(Seed.num(reply.get("id"))), lastStubCall("/favorite/add").get("favorite_id"));
	}

	private TingtingCommentActivity openComments() throws Exception {
		// as SocialActions.openComment opens it from the player for an audio of an album
		TingtingCommentActivity page = launch(TingtingCommentActivity.class, new Intent().putExtra("CommentType", "2,3")
				.putExtra("CommentTitle", "早间新闻精选 第1集").putExtra("CommentId", "1,1"));
		settle();
		return page;
	}

	private static ListView rows(android.app.Activity page) {
		return ((PullToRefreshListView) page.findViewById(R.id.comment_listview)).getRefreshableView();
	}

	/** The row showing the text. */
	private static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			View content = child.findViewById(R.id.comment_audio_text);
			if (content != null && ((android.widget.TextView) content).getText().toString().contains(text)) {
				return child;
			}
		}
		throw new AssertionError("no row " + text);
	}
}
