/*
 * Exercises batch add, in which a whole radio's or programme's audios are picked and sent to
 * another radio or to a programme. The first test copies the five audios of radio 1 into radio 5.
 * The second, signed in as user 6, copies two programme audios into a new programme that is made
 * from within the picker. Each path opens the batch screen from the detail's "more" menu, waits
 * until the list holds exactly the expected rows, selects all and picks a target. It then checks
 * the target's audio_ids in the stub seed and checks that every screen above the detail closes
 * once results are handed back. indexOf and indexOfProgramme turn an id or a name into the row
 * position that tapRow takes.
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
import com.dalravik.tingting.ui.activity.privateradio.AddProgramActivity;
import com.dalravik.tingting.ui.activity.privateradio.BatchAddVodActivity;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioDetailActivity;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioListActivity;
import com.dalravik.tingting.ui.activity.privateradio.ProgramByRadioDetailActivity;
import com.dalravik.tingting.util.IntentExtras;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import java.util.Arrays;

import apistub.Seed;

/**
 * Batch add: audios of one radio or programme picked together and added to another radio, or to a
 * programme of a radio of programmes (which the picker can also create).
 */
public class BatchAddTest extends PrivateRadioTestBase {

	@Test
	public void batchAddAudiosOfMyRadioToMyOtherRadio() throws Exception {
		login(1, "小雨");
		PrivateRadioDetailActivity detail = launch(PrivateRadioDetailActivity.class, intent(PrivateRadioDetailActivity.class)
				.putExtra(IntentExtras.KEY_USER_FM_ID, 1).putExtra(IntentExtras.KEY_DETAIL_TYPE, 1)
				.putExtra(IntentExtras.KEY_DETAIL_USER_ID, 1));
		// Radio 1 starts with five audios, which is the count the batch list must show.
		assertTrue(waitFor(() -> screenText(detail).contains("播放全部（5）")));
		detail.findViewById(R.id.my_program_detail_more).performClick();
		ListView menu = (ListView) dialog().findViewById(R.id.menu_listview);
		// Menu item 1 is batch add; performItemClick is given a built row, as the dialog list may
		// not be laid out.
		menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
		BatchAddVodActivity batch = (BatchAddVodActivity) next(detail);
		ListView vods = ((PullToRefreshListView) batch.findViewById(R.id.batch_add_vod_listview)).getRefreshableView();
		// The pull-to-refresh list wraps the adapter with header and footer rows, so those are
		// added to the five audios when counting.
		assertTrue(waitFor(() -> vods.getAdapter() != null && vods.getAdapter().getCount() == vods.getHeaderViewsCount() + 5 + vods.getFooterViewsCount()));

		// nothing picked: only a hint
		batch.findViewById(R.id.batch_add_vod_to).performClick();
		// With nothing picked, the add button only shows this toast and opens no screen.
		assertEquals(batch.getString(R.string.my_private_radio_add_vod_no_value),
				org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

		batch.findViewById(R.id.batch_add_vod_all).performClick();
		assertTrue(screenText(batch).contains("添加（5）"));
		batch.findViewById(R.id.batch_add_vod_to).performClick();
		PrivateRadioListActivity target = (PrivateRadioListActivity) next(batch);
		assertTrue(waitFor(() -> screenText(target).contains("小雨的私房书单")));
		tapRow(((PullToRefreshListView) target.findViewById(R.id.my_private_radio_list_by_me)).getRefreshableView(),
				indexOf(target, 5));
		assertTrue(waitFor(target::isFinishing));
		// Radio 5 keeps its two audios (28, 29) and the five from radio 1 follow, seven in all.
		assertEquals(Arrays.asList(28, 29, 16, 17, 19, 21, 18), ids(kept("user_fms", 5), "audio_ids"));
		returnResult(target, batch);
		// The target screen's result closes the batch screen as well.
		assertTrue(batch.isFinishing());
	}

	@Test
	public void batchAddProgrammeAudiosToANewProgramme() throws Exception {
		login(6, "王磊");
		ProgramByRadioDetailActivity programme = launch(ProgramByRadioDetailActivity.class, intent(ProgramByRadioDetailActivity.class)
				.putExtra(IntentExtras.KEY_DETAIL_TYPE, 1).putExtra(IntentExtras.KEY_RADIO_ID, 1)
				.putExtra(IntentExtras.KEY_PROGRAMME_ID, 1).putExtra(IntentExtras.KEY_USER_FM_ID, 2));
		// The programme starts with two audios, which sets the batch list's expected count.
		assertTrue(waitFor(() -> screenText(programme).contains("播放全部（2）")));
		programme.findViewById(R.id.my_program_detail_more).performClick();
		ListView menu = (ListView) dialog().findViewById(R.id.menu_listview);
		menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
		BatchAddVodActivity batch = (BatchAddVodActivity) next(programme);
		ListView vods = ((PullToRefreshListView) batch.findViewById(R.id.batch_add_vod_listview)).getRefreshableView();
		assertTrue(waitFor(() -> vods.getAdapter() != null && vods.getAdapter().getCount() == vods.getHeaderViewsCount() + 2 + vods.getFooterViewsCount()));
		batch.findViewById(R.id.batch_add_vod_all).performClick();
		batch.findViewById(R.id.batch_add_vod_to).performClick();

		// my radios: the radio of programmes opens its programmes
		PrivateRadioListActivity target = (PrivateRadioListActivity) next(batch);
		assertTrue(waitFor(() -> screenText(target).contains("王磊的历史课堂")));
		// Row 0 is a radio of programmes, so tapping it opens its programmes instead of adding
		// there.
		tapRow(((PullToRefreshListView) target.findViewById(R.id.my_private_radio_list_by_me)).getRefreshableView(), 0);
		AddProgramActivity programmes = (AddProgramActivity) next(target);
		assertTrue(waitFor(() -> screenText(programmes).contains("唐宋烟火")));

		// a new programme, then the audios go into it
		programmes.findViewById(R.id.my_prgoram_header_btn).performClick();
		AlertDialog name = (AlertDialog) dialog();
		((EditText) name.findViewById(R.id.dialog_ceter_view_edit_private_radio_text)).setText("三国两晋");
		name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits for the stub to create the programme, then takes its id from the seed.
		assertTrue(waitFor(() -> Seed.find(server.seed.list("user_fm_programmes"), "name", "三国两晋") != null));
		int created = Seed.num(Seed.find(server.seed.list("user_fm_programmes"), "name", "三国两晋").get("id"));
		ListView list = ((PullToRefreshListView) programmes.findViewById(R.id.my_prgoram_list_by_me)).getRefreshableView();
		// Four programmes once the new one is listed: it is looked up by name, not by assumed
		// position.
		assertTrue(waitFor(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 4 + list.getFooterViewsCount()));
		tapRow(list, indexOfProgramme(list, "三国两晋"));
		assertTrue(waitFor(programmes::isFinishing));
		// The two audios land in the new programme, in this order.
		assertEquals(Arrays.asList(34, 35), ids(kept("user_fm_programmes", created), "audio_ids"));
		// Results are handed up two levels: the programmes screen closes the list, and the list
		// closes the batch screen.
		returnResult(programmes, target);
		assertTrue(target.isFinishing());
		returnResult(target, batch);
		assertTrue(batch.isFinishing());
	}

	/** Where my list shows the radio. */
	private static int indexOf(PrivateRadioListActivity list, int radioId) throws Exception {
		// The activity keeps its radios in a private field, so reflection reads the same list that
		// the rows are drawn from.
		java.lang.reflect.Field f = PrivateRadioListActivity.class.getDeclaredField("radioList");
		f.setAccessible(true);
		java.util.List<?> radios = (java.util.List<?>) f.get(list);
		for (int i = 0; i < radios.size(); i++) {
			if (((com.dalravik.tingting.bean.MyPrivateRadioValue) radios.get(i)).user_fm_id == radioId) {
				return i;
			}
		}
		throw new AssertionError("radio " + radioId + " not listed");
	}

	private static int indexOfProgramme(ListView list, String name) {
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			if (name.equals(((com.dalravik.tingting.bean.Programs) list.getAdapter().getItem(i)).programme_name)) {
				// Counts from the first item past the headers: with one header, an item at adapter
				// position 3 gives 2.
				return i - list.getHeaderViewsCount();
			}
		}
		throw new AssertionError("no programme " + name);
	}
}
