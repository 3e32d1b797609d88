package com.dalravik.tingting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.download.ForwardActivity;
import com.dalravik.tingting.ui.activity.my.CommentTwoActivity;
import com.dalravik.tingting.ui.activity.my.TingtingCommentActivity;
import com.dalravik.tingting.bean.OnTingTingListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quavador.speech.SpeechEngine;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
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
	 * Its refusal, 70902, reaches the screen's listener.
	 */
	@Test
	public void voiceCommentIsUploadedAndSentWithoutRecognisedText() throws Exception {
		LetterTest.amrEncoder();
		logIn("13800000001");
		TingtingCommentActivity page = openComments();
		assertTrue(waitFor(() -> screenText(page).contains("主播声音真好听")));
		// the engine's handler hands the listener its error (message 5), the refusal it logged
		String speech = SpeechEngine.class.getName();
		assertTrue(waitFor(() -> ShadowLog.getLogsForTag(speech).stream()
				.anyMatch(log -> log.msg.endsWith("mInternalListener == null:false,msg.what:5"))));
		assertTrue(ShadowLog.getLogsForTag(speech).stream().anyMatch(log -> log.msg.contains("\"errId\":70902")));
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
		assertUploadedAmrFrames("/upload/file");
		assertTrue(String.valueOf(lastSeed("comments").get("audio_url")).endsWith(".amr"));
		assertTrue(Seed.num(lastSeed("comments").get("duration")) >= 1);

		// C12 the new comment, without text, shows its voice bubble; a tap plays it (the voice icon blinks)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		assertTrue(waitFor(() -> voiceRow(rows(page)) != null));
		View bubble = voiceRow(rows(page)).findViewById(R.id.comment_Relativelayout);
		assertTrue(bubble.isShown());
		bubble.findViewById(R.id.comment_voice_promt_image).performClick();
		assertTrue(waitFor(() -> voiceRow(rows(page)).findViewById(R.id.comment_voice_imag)
				.getBackground() instanceof AnimationDrawable));
	}

	/**
	 * C12 a row's "more" menu (a presenter's: forward, favourite, reply, the thread); C13 the thread of one user's
	 * comments opened from it: reply, digg, egg.
	 */
	@Test
	public void commentMenuThenReplyThreadReplyDiggAndEgg() throws Exception {
		logIn("13900000003");
		TingtingCommentActivity list = openComments();
		assertTrue(waitFor(() -> screenText(list).contains("主播声音真好听")));
		ListView menu = moreMenu(list, "主播声音真好听");
		assertEquals(4, menu.getCount());
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		assertTrue(waitFor(() -> lastStubCall("/favorite/add") != null));
		assertEquals("2", lastStubCall("/favorite/add").get("favorite_id"));
		settle();
		menu = moreMenu(list, "主播声音真好听");
		menu.performItemClick(menu.getChildAt(0), 0, 0);
		settle();
		Intent forward = Shadows.shadowOf(list).getNextStartedActivity();
		assertEquals(ForwardActivity.class.getName(), forward.getComponent().getClassName());
		assertEquals("2", forward.getStringExtra("forwardId"));
		menu = moreMenu(list, "主播声音真好听");
		menu.performItemClick(menu.getChildAt(3), 3, 3);
		settle();
		android.app.Activity page = follow(list);
		assertTrue(page instanceof CommentTwoActivity);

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
	}

	/** Taps the "more" button of the row showing the text: the menu it opens. */
	private static ListView moreMenu(TingtingCommentActivity page, String text) throws Exception {
		ImageView more = (ImageView) row(rows(page), text).findViewById(R.id.comment_item_more);
		assertTrue(more.isShown() && more.getDrawable() != null);
		more.performClick();
		settle();
		return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.menu_listview);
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

	/** The row of a voice comment without text, or null. */
	private static View voiceRow(ListView list) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			View voice = child.findViewById(R.id.comment_Relativelayout);
			if (voice != null && voice.getVisibility() == View.VISIBLE
					&& ((android.widget.TextView) child.findViewById(R.id.comment_audio_text)).length() == 0) {
				return child;
			}
		}
		return null;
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
