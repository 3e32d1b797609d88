/*
 * Exercises the create-radio form end to end: name and description, type from the type picker,
 * styles from the style picker, public flag, programme kind and a cover picked from the gallery.
 * The full flow checks each field as the stub server stored it in the seed. The cover must be
 * stored under a "pic/c/" path whose file name is also in the server's uploads. A second test
 * makes a radio with no cover and opens a programme in it. A third checks that a fourth style is
 * refused with a toast. openStyles and pickStyle drive the style grid, screenTextOf gathers a
 * cell's text, and picture writes a real PNG for the gallery result.
 */
package com.dalravik.tingting.privateradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalravik.tingting.R;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioControlActivity;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioDetailActivity;
import com.dalravik.tingting.ui.activity.privateradio.PrivateRadioListActivity;
import com.dalravik.tingting.ui.activity.privateradio.ProgramByRadioDetailActivity;
import com.dalravik.tingting.ui.activity.privateradio.StyleSelectManagerActivity;
import com.dalravik.tingting.ui.activity.privateradio.TypeSelectManagerActivity;
import com.dalravik.tingting.util.IntentExtras;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import apistub.Seed;

/**
 * Creating a radio: name, cover (or none), type, styles, public flag and kind.
 */
public class PrivateRadioCreateTest extends PrivateRadioTestBase {

	@Test
	public void createProgrammeRadioWithCoverTypeAndStyles() throws Exception {
		login(1, "小雨");
		PrivateRadioListActivity mine = launch(PrivateRadioListActivity.class,
				intent(PrivateRadioListActivity.class).putExtra(IntentExtras.KEY_LIST_TYPE, 69906));
		assertTrue(waitFor(() -> screenText(mine).contains("小雨的私房书单")));
		mine.findViewById(R.id.my_private_radio_header_btn).performClick();
		PrivateRadioControlActivity control = (PrivateRadioControlActivity) next(mine);

		((EditText) control.findViewById(R.id.my_private_radio_edit_name)).setText("深夜书房");
		((EditText) control.findViewById(R.id.my_private_radio_edit_desc)).setText("睡前读书");

		// the type: 故事 (id 2)
		control.findViewById(R.id.my_private_radio_edit_type).performClick();
		TypeSelectManagerActivity type = (TypeSelectManagerActivity) next(control);
		GridView types = (GridView) type.findViewById(R.id.private_radio_type_tag_gridView);
		// Six types must be bound before the one at position 1 is tapped.
		assertTrue(waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 6));
		// Position 1 is the type with id 2, as the seed check below confirms.
		types.performItemClick(types.getAdapter().getView(1, null, types), 1, 0);
		type.onBackPressed();
		returnResult(type, control);
		// Back on the form, the type's name appears once the picker's result is handed over.
		assertTrue(screenText(control).contains("故事"));

		// two styles: 安静 and 怀旧
		StyleSelectManagerActivity style = openStyles(control);
		pickStyle(style, "安静");
		pickStyle(style, "怀旧");
		style.onBackPressed();
		returnResult(style, control);
		// Picked styles are shown joined by spaces, in the order they were picked.
		assertTrue(screenText(control).contains("安静 怀旧"));

		// public (as the form starts), and a radio of programmes
		control.findViewById(R.id.my_private_radio_fm_type_right_btn).performClick();

		// a cover from the gallery (the cover row offers camera or gallery)
		control.findViewById(R.id.my_private_radio_edit_cover).performClick();
		ListView menu = (ListView) dialog().findViewById(R.id.menu_listview);
		// Menu row 1 is the gallery; row 0 would open the camera.
		menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
		// Moves the clock so the gallery pick can be started before it is read back.
		advance(10);
		Intent pick = Shadows.shadowOf(control).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Answers the pick with a file written to the cache, so the form has a real picture to
		// upload.
		Shadows.shadowOf(control).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));

		// This button saves the form here: the radio is created and the screen closes.
		control.findViewById(R.id.my_private_radio_del_btn).performClick();
		assertTrue(waitFor(control::isFinishing));
		Map<String, Object> radio = Seed.find(server.seed.list("user_fms"), "name", "深夜书房");
		assertEquals(1, Seed.num(radio.get("user_id")));
		assertEquals("睡前读书", radio.get("intro"));
		assertEquals(2, Seed.num(radio.get("content_class_id")));
		// The two styles are stored as tag ids 2 and 4.
		assertEquals(java.util.Arrays.asList(2, 4), ids(radio, "tag_ids"));
		// acl 0 is public, as the form starts; fm_type 1 is the radio of programmes chosen above.
		assertEquals(0, Seed.num(radio.get("acl")));
		assertEquals(1, Seed.num(radio.get("fm_type")));
		String cover = Seed.str(radio.get("cover"));
		assertTrue(cover, cover.startsWith("pic/c/"));
		// The stored cover's file name must match an upload the server received.
		assertTrue(server.uploads.containsKey(cover.substring(cover.lastIndexOf('/') + 1)));

		// back on my list, which reloads and shows it
		returnResult(control, mine);
		assertTrue(waitFor(() -> screenText(mine).contains("深夜书房")));
	}

	/** A radio made without a cover: its new programme opens, its header blurred from the server's default cover. */
	@Test
	public void programmeOfARadioWithoutCoverOpens() throws Exception {
		login(1, "小雨");
		// Opened straight in the mode that creates a new radio, skipping the list.
		PrivateRadioControlActivity control = launch(PrivateRadioControlActivity.class,
				intent(PrivateRadioControlActivity.class).putExtra(IntentExtras.PAGE_MODE, 82192));
		((EditText) control.findViewById(R.id.my_private_radio_edit_name)).setText("无封面电台");
		// A radio of programmes, so its add button asks for a programme name instead of opening
		// the audio picker.
		control.findViewById(R.id.my_private_radio_fm_type_right_btn).performClick();
		control.findViewById(R.id.my_private_radio_del_btn).performClick();
		assertTrue(waitFor(control::isFinishing));
		int radioId = Seed.num(Seed.find(server.seed.list("user_fms"), "name", "无封面电台").get("id"));

		PrivateRadioDetailActivity detail = launch(PrivateRadioDetailActivity.class, intent(PrivateRadioDetailActivity.class)
				.putExtra(IntentExtras.KEY_USER_FM_ID, radioId).putExtra(IntentExtras.KEY_DETAIL_TYPE, 1)
				.putExtra(IntentExtras.KEY_DETAIL_USER_ID, 1));
		settle();
		detail.findViewById(R.id.my_program_detail_edit_add).performClick();
		AlertDialog name = (AlertDialog) dialog();
		((EditText) name.findViewById(R.id.dialog_ceter_view_edit_private_radio_text)).setText("第一期");
		name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ListView list = (ListView) detail.findViewById(R.id.my_program_detail_listview_one);
		assertTrue(waitFor(() -> screenText(detail).contains("第一期")));
		tapItem(list, 0);
		ProgramByRadioDetailActivity programme = (ProgramByRadioDetailActivity) next(detail);
		// The header image gets a drawable even though the radio has no cover of its own.
		assertTrue(waitFor(() -> ((ImageView) programme.findViewById(R.id.layout_header_image)).getDrawable() != null));
	}

	@Test
	public void atMostThreeStyles() throws Exception {
		login(1, "小雨");
		PrivateRadioControlActivity control = launch(PrivateRadioControlActivity.class,
				intent(PrivateRadioControlActivity.class).putExtra(IntentExtras.PAGE_MODE, 82192));
		StyleSelectManagerActivity style = openStyles(control);
		pickStyle(style, "轻松");
		pickStyle(style, "安静");
		pickStyle(style, "励志");
		pickStyle(style, "怀旧");
		// The fourth pick is refused with this toast, and the first three stay.
		assertEquals(control.getString(R.string.my_private_radio_edit_tag_more), ShadowToast.getTextOfLatestToast());
		style.onBackPressed();
		returnResult(style, control);
		// Three styles joined with spaces, with a trailing space, and the refused one absent.
		assertTrue(screenText(control).contains("轻松 安静 励志 "));
		assertTrue(!screenText(control).contains("怀旧"));
	}

	private static StyleSelectManagerActivity openStyles(PrivateRadioControlActivity control) throws Exception {
		control.findViewById(R.id.my_private_radio_edit_style).performClick();
		StyleSelectManagerActivity style = (StyleSelectManagerActivity) next(control);
		GridView system = (GridView) style.findViewById(R.id.private_radio_style_tingting_gridView);
		// pickStyle walks the grid's children, so the grid must be laid out as well as bound.
		assertTrue(waitFor(() -> system.getAdapter() != null && system.getChildCount() > 0));
		return style;
	}

	/** Taps the system style of that name and lets its move to the chosen grid play out. */
	private static void pickStyle(StyleSelectManagerActivity style, String name) throws Exception {
		GridView system = (GridView) style.findViewById(R.id.private_radio_style_tingting_gridView);
		// Settles first, as the previous pick may have redrawn the grid.
		settle();
		for (int i = 0; i < system.getChildCount(); i++) {
			View cell = system.getChildAt(i);
			if (screenTextOf(cell).contains(name)) {
				// Children are only the visible cells, so the adapter position is the first
				// visible one plus the child index.
				int position = system.getFirstVisiblePosition() + i;
				system.performItemClick(cell, position, system.getAdapter().getItemId(position));
				// Moves the clock in two steps, so the cell's move to the chosen grid and what
				// follows it both run before the next pick.
				advance(100);
				advance(400);
				settle();
				return;
			}
		}
		// A name not on screen fails at once instead of leaving the test waiting.
		throw new AssertionError("no style " + name);
	}

	private static String screenTextOf(View view) {
		// A text view gives its own text; any other group joins its children's text, one line per
		// child.
		if (view instanceof android.widget.TextView) {
			return ((android.widget.TextView) view).getText().toString();
		}
		StringBuilder out = new StringBuilder();
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				out.append(screenTextOf(g.getChildAt(i))).append('\n');
			}
		}
		return out.toString();
	}

	/** A 100 x 100 picture in the gallery, as a file the picker hands back. */
	private static Uri picture() throws Exception {
		// The cache dir is the app's own, so the picker can read the file back from its file URI.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		// Fills the bitmap with one colour, so the PNG has real pixels to encode.
		bitmap.eraseColor(0xff3366cc);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return Uri.fromFile(file);
	}
}
