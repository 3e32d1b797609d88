/*
 * Drives the radio detail screen under Robolectric, both as the radio's owner and as a visitor,
 * and checks the screen text together with the records the stub server keeps in "user_fms". Each
 * test logs in, opens the detail through open, and waits with waitFor for the asynchronous loads.
 * Screens the detail starts are picked up with next, and their results are handed back with
 * returnResult, so a chain of activities runs as it would on a device. Radios 1, 2 and 5 and their
 * audio ids come from the server's seed data.
 */
package com.dalravik.tingting.privateradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioControlActivity;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioDetailActivity;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioInroActivity;
import com.dalravik.tingting.ui.activity.privateradio.ProgramByRadioDetailActivity;
import com.dalravik.tingting.util.IntentExtras;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import apistub.Seed;

/**
 * A radio's detail: its audios (rename, delete, reorder) or programmes, its intro, and its settings.
 */
public class PrivateRadioDetailTest extends PrivateRadioTestBase {

	/**
	 * Launches the detail for a radio with a detail source of 1. The tests pass detail type 1 with
	 * the logged-in user as owner for the owner's view, and detail type 0 with another user's id
	 * for a visitor's view.
	 */
	private PrivateRadioDetailActivity open(int radioId, int detailType, int ownerId) throws Exception {
		PrivateRadioDetailActivity detail = launch(PrivateRadioDetailActivity.class, intent(PrivateRadioDetailActivity.class)
				.putExtra(IntentExtras.KEY_USER_FM_ID, radioId).putExtra(IntentExtras.KEY_DETAIL_TYPE, detailType)
				.putExtra(IntentExtras.KEY_DETAIL_USER_ID, ownerId).putExtra(IntentExtras.KEY_DETAIL_SOURCE, 1));
		return detail;
	}

	@Test
	public void ownerRenamesDeletesAndReordersAudiosAndSeesIntro() throws Exception {
		login(1, "小雨");
		PrivateRadioDetailActivity detail = open(1, 1, 1);
		// The list loads asynchronously, so the test waits for the first audio's title before
		// reading the screen; reading earlier would see an empty list.
		assertTrue(waitFor(() -> screenText(detail).contains("民谣时光 第1集 南方的雨")));
		String shown = screenText(detail);
		assertTrue(shown, shown.contains("小雨的通勤电台"));
		assertTrue(shown, shown.contains("台长：小雨"));
		ListView list = (ListView) detail.findViewById(R.id.my_program_detail_listview_one);

		// edit mode: rename the first audio
		detail.findViewById(R.id.my_program_detail_edit_control).performClick();
		// The title edit button only acts once edit mode is on, which the click just above turns
		// on. Row 0 is audio 16, which is why the check below looks up key "16".
		row(list, 0).findViewById(R.id.my_private_radio_audio_item_title_edit_btn).performClick();
		AlertDialog rename = (AlertDialog) dialog();
		((EditText) rename.findViewById(R.id.dialog_ceter_view_edit_private_radio_text)).setText("故乡的歌");
		rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A rename is kept as an alias in the radio's "aliases" map, keyed by the audio id as a
		// string. The audio's own title is left as it was.
		assertTrue(waitFor(() -> "故乡的歌".equals(aliases(1).get("16"))));
		assertTrue(waitFor(() -> screenText(detail).contains("故乡的歌")));

		// delete the second audio (17)
		row(list, 1).findViewById(R.id.delete_my_private_radio_audio).performClick();
		// ids converts each stored id through Seed.num, so contains(17) compares an Integer with
		// an Integer whatever number type the record holds.
		assertTrue(waitFor(() -> !ids(kept("user_fms", 1), "audio_ids").contains(17)));
		assertTrue(waitFor(() -> !screenText(detail).contains("民谣时光 第2集")));

		// drag the first audio to the end: the order is saved
		dropListener(list).drop(0, 3);
		// Here the new order is saved on the drop itself, before edit mode is left on the next
		// line.
		assertTrue(waitFor(() -> Arrays.asList(19, 21, 18, 16).equals(ids(kept("user_fms", 1), "audio_ids"))));
		detail.findViewById(R.id.my_program_detail_edit_control).performClick();

		// the intro shows type, styles and the intro
		detail.findViewById(R.id.my_program_rela).performClick();
		// next waits until the detail has started an activity, then launches it, so the intro
		// screen's text can be read.
		Activity intro = next(detail);
		assertTrue(intro instanceof PrivateRadioInroActivity);
		String about = screenText(intro);
		assertTrue(about, about.contains("上下班路上听的民谣和老歌。"));
		assertTrue(about, about.contains("音乐"));
	}

	@Test
	public void visitorSeesProgrammesAndOpensOne() throws Exception {
		login(1, "小雨");
		// Radio 2 belongs to user 6 and is opened with detail type 0 by user 1, which gives the
		// visitor's view listing programmes.
		PrivateRadioDetailActivity detail = open(2, 0, 6);
		assertTrue(waitFor(() -> screenText(detail).contains("唐宋烟火")));
		assertTrue(screenText(detail).contains("转发"));
		ListView list = (ListView) detail.findViewById(R.id.my_program_detail_listview_one);
		tapItem(list, 0);
		Activity programme = next(detail);
		assertTrue(programme instanceof ProgramByRadioDetailActivity);
		// The detail passes detail type 1536 on to the programme screen it opens for a visitor.
		assertEquals(1536, programme.getIntent().getIntExtra(IntentExtras.KEY_DETAIL_TYPE, 0));
		assertTrue(waitFor(() -> screenText(programme).contains("王磊说历史 第1集 秦朝的统一")));
	}

	@Test
	public void makingRadioPrivateIsKeptAndLeavesTheSquare() throws Exception {
		login(1, "小雨");
		PrivateRadioDetailActivity detail = open(1, 1, 1);
		assertTrue(waitFor(() -> screenText(detail).contains("民谣时光 第1集 南方的雨")));
		detail.findViewById(R.id.my_program_detail_control_view).performClick();
		PrivateRadioControlActivity control = (PrivateRadioControlActivity) next(detail);
		// Radio 1 starts out public, so the open checkbox is checked. The next click unchecks it,
		// and title_right2 saves the settings and finishes the screen.
		assertTrue(((android.widget.CheckBox) control.findViewById(R.id.my_private_radio_edit_open_view)).isChecked());
		control.findViewById(R.id.my_private_radio_edit_open_view).performClick();
		control.findViewById(R.id.title_right2).performClick();
		assertTrue(waitFor(control::isFinishing));
		// The server keeps acl as 1, and the update request sends it as the string "1".
		assertEquals(1, Seed.num(kept("user_fms", 1).get("acl")));
		assertEquals("1", lastStubCall("/userfm/update").get("acl"));
		// Hands the settings screen's result to the detail. On back the detail then sets its own
		// result carrying change_info_acl, which the screen below it reads.
		returnResult(control, detail);
		detail.onBackPressed();
		assertEquals(1, org.robolectric.Shadows.shadowOf(detail).getResultIntent().getIntExtra("change_info_acl", 0));
		// the square no longer lists it
		server.calls.clear();
		Activity square = launch(com.dalravik.tingting.ui.activity.fm.PrivateRadioResultActivity.class, null);
		// Waits for a radio that should appear before asserting the private one is absent;
		// otherwise the absence check would pass on an empty screen.
		assertTrue(waitFor(() -> screenText(square).contains("王磊的历史课堂")));
		assertFalse(screenText(square).contains("小雨的通勤电台"));
	}

	@Test
	public void turningARadioOfAudiosIntoOneOfProgrammes() throws Exception {
		login(1, "小雨");
		PrivateRadioDetailActivity detail = open(5, 1, 1);
		// Radio 5 holds two audios, which the play-all label counts.
		assertTrue(waitFor(() -> screenText(detail).contains("播放全部（2）")));
		detail.findViewById(R.id.my_program_detail_control_view).performClick();
		PrivateRadioControlActivity control = (PrivateRadioControlActivity) next(detail);
		control.findViewById(R.id.my_private_radio_fm_type_right_btn).performClick();
		((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		control.findViewById(R.id.title_right2).performClick();
		assertTrue(waitFor(control::isFinishing));
		assertEquals(1, Seed.num(kept("user_fms", 5).get("fm_type")));
		// The type change sends the single_to_more request as well as the radio update.
		assertTrue(lastStubCall("/program/single_to_more") != null && lastStubCall("/userfm/update") != null);
		// the detail now lists programmes (none yet) instead of audios
		server.calls.clear();
		returnResult(control, detail);
		// Once it gets the settings result, the detail reloads from the programme endpoint, since
		// radio 5 now lists programmes.
		assertTrue(waitFor(() -> lastStubCall("/private_radio/program") != null));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> aliases(int radioId) {
		// The aliases map maps an audio id string to its alias, for radio radioId.
		return (Map<String, Object>) kept("user_fms", radioId).get("aliases");
	}
}
