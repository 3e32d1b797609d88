/*
 * Drives the programme screen, opened either from its owner's radio detail through openAsOwner or
 * directly as a visitor. The owner tests rename, delete and reorder a programme's audios and check
 * the server's "user_fm_programmes" records. They also rename and delete the whole programme
 * through the settings screen, following the results back up to the radio detail. The visitor test
 * checks the share platforms dialog and the forward screen.
 */
package com.dalravik.tingting.privateradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioControlActivity;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioDetailActivity;
import com.dalravik.tingting.ui.activity.privateradio.ProgramByRadioDetailActivity;
import com.dalravik.tingting.util.IntentExtras;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Map;

/**
 * A programme of a private radio, as its owner (王磊, user 6, owns 王磊的历史课堂) and as a visitor.
 */
public class ProgramDetailTest extends PrivateRadioTestBase {

	/** The owner's radio detail, and the programme opened from its list. */
	private ProgramByRadioDetailActivity openAsOwner(PrivateRadioDetailActivity[] radio, int index) throws Exception {
		login(6, "王磊");
		// radio[0] is filled in so callers can later hand a result back to the radio detail. The
		// detail opens radio 2 as its owner, user 6.
		radio[0] = launch(PrivateRadioDetailActivity.class, intent(PrivateRadioDetailActivity.class)
				.putExtra(IntentExtras.KEY_USER_FM_ID, 2).putExtra(IntentExtras.KEY_DETAIL_TYPE, 1)
				.putExtra(IntentExtras.KEY_DETAIL_USER_ID, 6));
		PrivateRadioDetailActivity detail = radio[0];
		assertTrue(waitFor(() -> screenText(detail).contains("唐宋烟火")));
		// index is the programme's place in the radio's list, counted after the header rows: index
		// 0 opens programme 1 and index 2 opens programme 3.
		tapItem((ListView) detail.findViewById(R.id.my_program_detail_listview_one), index);
		ProgramByRadioDetailActivity programme = (ProgramByRadioDetailActivity) next(detail);
		// The play-all label appears once the programme has loaded, so the checks that follow see
		// its audios.
		assertTrue(waitFor(() -> screenText(programme).contains("播放全部")));
		return programme;
	}

	@Test
	public void ownerRenamesDeletesReordersAndDownloadsAudios() throws Exception {
		ProgramByRadioDetailActivity programme = openAsOwner(new PrivateRadioDetailActivity[1], 2);
		// 近代百年: audios 41, 42, 43
		ListView list = (ListView) programme.findViewById(R.id.my_program_detail_listview_one);
		programme.findViewById(R.id.my_program_detail_edit_control).performClick();

		row(list, 0).findViewById(R.id.my_private_radio_audio_item_title_edit_btn).performClick();
		AlertDialog rename = (AlertDialog) dialog();
		((EditText) rename.findViewById(R.id.dialog_ceter_view_edit_private_radio_text)).setText("洋务运动");
		rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// As for radios, a rename is kept in the programme's aliases map under the audio id
		// string, here "41".
		assertTrue(waitFor(() -> "洋务运动".equals(aliases(3).get("41"))));
		assertTrue(waitFor(() -> screenText(programme).contains("洋务运动")));

		row(list, 1).findViewById(R.id.delete_my_private_radio_audio).performClick();
		// Deleting row 1 removes audio 42 and leaves 41 and 43.
		assertTrue(waitFor(() -> Arrays.asList(41, 43).equals(ids(kept("user_fm_programmes", 3), "audio_ids"))));

		// drag the first audio after the other, and leave edit mode: the order is saved
		dropListener(list).drop(0, 1);
		// Unlike the radio detail, the programme saves its new order when edit mode is left.
		// drop(0, 1) on two audios swaps them, so 41, 43 becomes 43, 41.
		programme.findViewById(R.id.my_program_detail_edit_control).performClick();
		assertTrue(waitFor(() -> Arrays.asList(43, 41).equals(ids(kept("user_fm_programmes", 3), "audio_ids"))));

		programme.findViewById(R.id.my_program_detail_download_all).performClick();
		assertTrue(waitFor(() -> lastStubCall("/download/programme") != null));
		// The download request names the programme as the string "3".
		assertEquals("3", lastStubCall("/download/programme").get("fm_programme_id"));
	}

	@Test
	public void ownerRenamesThenDeletesTheProgramme() throws Exception {
		PrivateRadioDetailActivity[] radio = new PrivateRadioDetailActivity[1];
		// Index 0 opens programme 1, whose name the settings screen shows prefilled.
		ProgramByRadioDetailActivity programme = openAsOwner(radio, 0);
		programme.findViewById(R.id.my_program_detail_control_view).performClick();
		PrivateRadioControlActivity control = (PrivateRadioControlActivity) next(programme);
		assertEquals("秦汉风云", ((EditText) control.findViewById(R.id.my_private_radio_edit_name)).getText().toString());
		((EditText) control.findViewById(R.id.my_private_radio_edit_name)).setText("秦汉往事");
		control.findViewById(R.id.title_right2).performClick();
		assertTrue(waitFor(control::isFinishing));
		assertEquals("秦汉往事", kept("user_fm_programmes", 1).get("name"));
		// Handing the settings result back makes the programme screen reload its title.
		returnResult(control, programme);
		assertTrue(waitFor(() -> screenText(programme).contains("秦汉往事")));

		programme.findViewById(R.id.my_program_detail_control_view).performClick();
		PrivateRadioControlActivity again = (PrivateRadioControlActivity) next(programme);
		again.findViewById(R.id.my_private_radio_del_btn).performClick();
		assertTrue(waitFor(again::isFinishing));
		assertEquals(null, kept("user_fm_programmes", 1));
		returnResult(again, programme);
		assertTrue(programme.isFinishing());
		// After the programme is deleted, its screen finishes with result code 2321.
		assertEquals(2321, Shadows.shadowOf(programme).getResultCode());
		// the radio's list is reloaded without it
		returnResult(programme, radio[0]);
		// The radio detail reloads once it gets that result. The check also asks for a remaining
		// programme, so an empty list would not pass.
		assertTrue(waitFor(() -> !screenText(radio[0]).contains("秦汉往事") && screenText(radio[0]).contains("唐宋烟火")));
	}

	@Test
	public void visitorSharesAndForwards() throws Exception {
		login(1, "小雨");
		// Opens programme 2 of radio 2 directly with detail type 1536, the type the radio detail
		// passes to a visitor.
		ProgramByRadioDetailActivity programme = launch(ProgramByRadioDetailActivity.class, intent(ProgramByRadioDetailActivity.class)
				.putExtra(IntentExtras.KEY_DETAIL_TYPE, 1536).putExtra(IntentExtras.KEY_RADIO_ID, 2)
				.putExtra(IntentExtras.KEY_PROGRAMME_ID, 2).putExtra(IntentExtras.KEY_USER_FM_ID, 2));
		assertTrue(waitFor(() -> screenText(programme).contains("唐宋烟火")));
		// approved programme of an approved radio: the control button shares
		assertEquals(android.view.View.VISIBLE, programme.findViewById(R.id.my_program_detail_control_view).getVisibility());
		programme.findViewById(R.id.my_program_detail_control_view).performClick();
		AlertDialog platforms = (AlertDialog) dialog();
		// The share dialog lists platforms; its third entry reads "SINA".
		assertEquals("SINA", platforms.getListView().getAdapter().getItem(2).toString());
		platforms.dismiss();

		programme.findViewById(R.id.my_program_detail_share).performClick();
		Activity forward = next(programme);
		// The forward screen is matched by simple class name, since its class is not imported
		// here.
		assertEquals("ForwardActivity", forward.getClass().getSimpleName());
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> aliases(int programmeId) {
		// The aliases map maps an audio id string to its alias, for programme programmeId.
		return (Map<String, Object>) kept("user_fm_programmes", programmeId).get("aliases");
	}
}
