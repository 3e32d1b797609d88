/*
 * Drives the private-letter screens against the stub server set up by AccountTestBase. Each test
 * logs in through the login screen, opens screens by tapping or launching them, and then polls
 * with waitFor. Success is judged both by the screen text and by what the server keeps in its
 * seeded "letters" list, its users and its sessions. The voice test calls amrEncoder before
 * recording so that the recorded samples have an encoder to pass through; CommentTest reuses it
 * the same way. Logging in as another phone replaces the current account, so steps inside one test
 * depend on their order.
 */
package com.dalravik.tingting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.ui.activity.my.ForegroundPageActivity;
import com.dalravik.tingting.ui.activity.my.LetterChatActivity;
import com.dalravik.tingting.ui.activity.my.PrivateActivity;
import com.dalravik.tingting.ui.activity.my.PrivateLetterActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import apistub.Seed;

/**
 * Private letters: the list of who wrote, a conversation in text and voice, a failed letter sent again, and
 * who may write to me.
 */
public class LetterTest extends AccountTestBase {

	@Test
	public void lettersListOpensChatAndTextIsSent() throws Exception {
		logIn("13800000001");
		HomeActivity home = openMyTab();
		home.findViewById(R.id.rlayout_myletter).performClick();
		Activity list = follow(home);
		assertTrue(list instanceof PrivateLetterActivity);
		// The list fills after the screen opens, so the name is polled rather than read at once.
		assertTrue(waitFor(() -> screenText(list).contains("林晓")));

		ListView rows = (ListView) list.findViewById(R.id.collect_comment_listview);
		// Child 0 is the first laid-out row, here the conversation with user 3, as the later "to"
		// check confirms.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		Activity chat = follow(list);
		assertTrue(chat instanceof LetterChatActivity);
		assertTrue(waitFor(() -> screenText(chat).contains("明天节目有新栏目，记得收听。")));
		assertTrue(screenText(chat).contains("谢谢支持！"));

		((EditText) chat.findViewById(R.id.comment_editText)).setText("一定准时收听");
		chat.findViewById(R.id.comment_bottom_send).performClick();
		// The send is proven by the server storing the letter, not by the screen.
		assertTrue(waitFor(() -> "一定准时收听".equals(lastSeed("letters").get("text"))));
		// the sent letter in the conversation, the input emptied
		assertTrue(waitFor(() -> ((EditText) chat.findViewById(R.id.comment_editText)).length() == 0
				&& screenText(chat).contains("一定准时收听")));
		// Seed.num compares the stored recipient as a number, whatever numeric type the record
		// holds.
		assertEquals(3, Seed.num(lastSeed("letters").get("to")));

		// 林晓 answers: the open conversation asks every 10 s and shows it
		server.seed.list("letters").add(Seed.map("id", server.seed.newId(), "from", 3, "to", 1, "type", 1,
				"text", "周一见", "audio_url", "", "duration", 0, "ctime", (int) (System.currentTimeMillis() / 1000),
				"listed", false, "read", false));
		// One waitFor can run out before the conversation's next poll, so up to four waits are
		// allowed; the loop stops as soon as the reply shows.
		boolean shown = false;
		for (int i = 0; i < 4 && !shown; i++) {
			shown = waitFor(() -> screenText(chat).contains("周一见"));
		}
		assertTrue(shown);
	}

	/** E9: a voice letter is recorded while the button is held, converted and uploaded, then sent. */
	@Test
	public void voiceLetterIsRecordedUploadedAndSent() throws Exception {
		// Registered before the press, so the recording can be converted to AMR.
		amrEncoder();
		logIn("13800000001");
		// Opens the conversation with user 3 directly, skipping the letters list.
		LetterChatActivity chat = openChat(3);
		chat.findViewById(R.id.comment_voice).performClick();
		View press = chat.findViewById(R.id.comment_press_tape);
		assertTrue(press.isShown());
		settle();

		pressAndHold(press);
		// The letter is from user 1 with type 2; the seeded text letter uses type 1.
		assertTrue(waitFor(() -> Seed.num(lastSeed("letters").get("from")) == 1 && Seed.num(lastSeed("letters").get("type")) == 2));
		// Voice letters go to /upload/audio with sub "um", unlike comments, which use /upload/file
		// with "cm".
		assertTrue(lastStubCall("/upload/audio").get("sub").equals("um"));
		assertUploadedAmrFrames("/upload/audio");
		assertTrue(String.valueOf(lastSeed("letters").get("audio_url")).endsWith(".amr"));
		// At least 1 s, since pressAndHold held until the seconds counter had ticked.
		assertTrue(Seed.num(lastSeed("letters").get("duration")) >= 1);
	}

	/** The letter fails (the session was lost on the server); tapping its mark sends it again. */
	@Test
	public void failedLetterIsSentAgain() throws Exception {
		logIn("13800000001");
		LetterChatActivity chat = openChat(3);
		// The sessions are copied before clearing, so that putAll can later restore the same
		// login; while they are empty the server no longer knows the session, and the send fails.
		Map<String, Integer> saved = new java.util.HashMap<String, Integer>(server.sessions);
		server.sessions.clear();
		((EditText) chat.findViewById(R.id.comment_editText)).setText("再试一次");
		chat.findViewById(R.id.comment_bottom_send).performClick();
		assertTrue(waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast())));
		settle();
		ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) chat
				.findViewById(R.id.comment_listview)).getRefreshableView();
		// If several marks are shown, the last one found is kept.
		View failed = null;
		for (int i = 0; i < rows.getChildCount(); i++) {
			View mark = rows.getChildAt(i).findViewById(R.id.get_chat_flag);
			if (mark != null && mark.isShown()) {
				failed = mark;
			}
		}
		// The message prints the row count and the screen text, to show what the conversation held
		// when no mark was found.
		assertTrue(rows.getChildCount() + "\n" + screenText(chat), failed != null);

		// Restored before the tap, so the retry succeeds.
		server.sessions.putAll(saved);
		failed.performClick();
		assertTrue(waitFor(() -> "再试一次".equals(lastSeed("letters").get("text"))));
		// Exactly one copy proves the retry turned the failed row into the delivered one instead
		// of adding a second row.
		assertTrue(waitFor(() -> count(screenText(chat), "再试一次") == 1 && !anyFailMark(rows)));

		// opened again, from what the device keeps: the letter once, delivered
		LetterChatActivity again = openChat(3);
		ListView againRows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) again
				.findViewById(R.id.comment_listview)).getRefreshableView();
		// A fresh screen reads what the device kept; a leftover failed copy would make the count 2
		// or leave a mark.
		assertEquals(screenText(again), 1, count(screenText(again), "再试一次"));
		assertTrue(!anyFailMark(againRows));
	}

	/** Only mutual followers may write to a user who chose so; a guest must log in to write at all. */
	@Test
	public void privacyRefusesLettersAndGuestMustLogIn() throws Exception {
		// a guest on a user's page
		ForegroundPageActivity page = launch(ForegroundPageActivity.class, new Intent().putExtra("userId", 2));
		// No one is logged in yet, so the page is seen as a guest.
		assertTrue(waitFor(() -> screenText(page).contains("阿杰")));
		page.findViewById(R.id.my_foreground_info_letter_rela).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// The refusal starts no screen.
		assertNull(Shadows.shadowOf(page).getNextStartedActivity());

		// 阿杰 lets only mutual followers write
		logIn("13800000002");
		HomeActivity home = openMyTab();
		home.findViewById(R.id.rlayout_myset).performClick();
		Activity settings = follow(home);
		settings.findViewById(R.id.rlayout_set_private).performClick();
		Activity privacy = follow(settings);
		assertTrue(privacy instanceof PrivateActivity);
		// Chooses "mutual followers only"; the screen marks the choice by showing setting_person3.
		privacy.findViewById(R.id.privacy_setting_mutual_attention_person).performClick();
		assertTrue(waitFor(() -> privacy.findViewById(R.id.setting_person3).isShown()));
		// Both the server's message_acl and the local AccountManager value become 2.
		assertEquals(2, Seed.num(Seed.byId(server.users, 2).get("message_acl")));
		assertEquals(2, AccountManager.getPrivacy());

		// 小雨 does not follow him: her letter, written from his page, is refused
		logIn("13800000001");
		// Logging in as user 1 replaces 阿杰's session; the setting is now his on the server.
		ForegroundPageActivity his = launch(ForegroundPageActivity.class, new Intent().putExtra("userId", 2));
		assertTrue(waitFor(() -> screenText(his).contains("阿杰")));
		his.findViewById(R.id.my_foreground_info_letter_rela).performClick();
		Activity chat = follow(his);
		assertTrue(chat instanceof LetterChatActivity);
		settle();
		((EditText) chat.findViewById(R.id.comment_editText)).setText("你好");
		chat.findViewById(R.id.comment_bottom_send).performClick();
		// The refusal comes back from the server as this toast.
		assertTrue(waitFor(() -> "对方已屏蔽你的私信".equals(ShadowToast.getTextOfLatestToast())));
		// The refused letter is not added to the conversation.
		assertEquals(0, count(screenText(chat), "你好"));
	}

	/**
	 * The device's AMR-NB encoder (a codec of the device): each 20 ms frame of PCM becomes a 12.2 kbit/s
	 * frame of 32 bytes.
	 */
	static void amrEncoder() {
		MediaFormat format = new MediaFormat();
		// The MIME type under which the app looks for an AMR-NB encoder.
		format.setString(MediaFormat.KEY_MIME, "audio/3gpp");
		ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("amrnb.encoder").setIsEncoder(true)
				.setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
						.setIsEncoder(true).build()).build());
		// Input buffers are 320 bytes: 20 ms of 8 kHz, 16-bit mono is 8000 × 0.02 × 2 = 320 bytes.
		// Output buffers hold 32 bytes.
		ShadowMediaCodec.CodecConfig encoder = new ShadowMediaCodec.CodecConfig(320, 32, (in, out) -> {
			// An empty input buffer yields no frame; otherwise all input is consumed and exactly
			// one 32-byte frame is written, a leading byte followed by 31 zeros.
			if (in.remaining() > 0) {
				in.position(in.limit());
				out.put((byte) 0x3c);
				out.put(new byte[31]);
			}
		});
		ShadowMediaCodec.addEncoder("audio/3gpp", encoder);
		// Registered under both the MIME type and the codec name, so a lookup by either finds the
		// same encoder.
		ShadowMediaCodec.addEncoder("amrnb.encoder", encoder);
	}

	private LetterChatActivity openChat(int userId) throws Exception {
		// These are the extras the chat screen is given when opened from a user's page; the
		// requestPage value is passed as it stands.
		LetterChatActivity chat = launch(LetterChatActivity.class, new Intent().putExtra("userid", userId)
				.putExtra("nickname", "").putExtra("requestPage", "RoregroundPageActivity"));
		settle();
		return chat;
	}

	/**
	 * Only rows currently laid out as children are checked, and a mark counts only when shown.
	 */
	private static boolean anyFailMark(ListView rows) {
		for (int i = 0; i < rows.getChildCount(); i++) {
			View mark = rows.getChildAt(i).findViewById(R.id.get_chat_flag);
			if (mark != null && mark.isShown()) {
				return true;
			}
		}
		return false;
	}

	private static int count(String text, String part) {
		int n = 0;
		// The search resumes one character past each hit, so overlapping matches count:
		// count("aaa", "aa") is 2, and count("x再试一次", "再试一次") is 1.
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
			n++;
		}
		return n;
	}
}
