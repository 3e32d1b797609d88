package com.dalravik.tingting;

public final class R {

	public static final class styleable {
		/**
		 * Attributes that can be used with a CustomTheme. <br>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #CustomTheme_gifViewStyle com.dalravik.tingting:gifViewStyle}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #CustomTheme_gifViewStyle
		 */
		public static final int[] CustomTheme = {
			0x7f010003
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#gifViewStyle}attribute's value can be found in the
		 * {@link #CustomTheme} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:gifViewStyle
		 */
		public static final int CustomTheme_gifViewStyle = 0;
		/**
		 * Attributes that can be used with a DragSortListView. <br>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_click_remove_id com.dalravik.tingting:click_remove_id}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_collapsed_height com.dalravik.tingting:collapsed_height}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_drag_enabled com.dalravik.tingting:drag_enabled}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_drag_handle_id com.dalravik.tingting:drag_handle_id}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_drag_scroll_start com.dalravik.tingting:drag_scroll_start}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_drag_start_mode com.dalravik.tingting:drag_start_mode}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_drop_animation_duration com.dalravik.tingting:drop_animation_duration}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_fling_handle_id com.dalravik.tingting:fling_handle_id}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_float_alpha com.dalravik.tingting:float_alpha}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_float_background_color com.dalravik.tingting:float_background_color}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_max_drag_scroll_speed com.dalravik.tingting:max_drag_scroll_speed}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_remove_animation_duration com.dalravik.tingting:remove_animation_duration}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_remove_enabled com.dalravik.tingting:remove_enabled}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_remove_mode com.dalravik.tingting:remove_mode}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_slide_shuffle_speed com.dalravik.tingting:slide_shuffle_speed}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_sort_enabled com.dalravik.tingting:sort_enabled}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_track_drag_sort com.dalravik.tingting:track_drag_sort}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #DragSortListView_use_default_controller com.dalravik.tingting:use_default_controller}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #DragSortListView_click_remove_id
		 * @see #DragSortListView_collapsed_height
		 * @see #DragSortListView_drag_enabled
		 * @see #DragSortListView_drag_handle_id
		 * @see #DragSortListView_drag_scroll_start
		 * @see #DragSortListView_drag_start_mode
		 * @see #DragSortListView_drop_animation_duration
		 * @see #DragSortListView_fling_handle_id
		 * @see #DragSortListView_float_alpha
		 * @see #DragSortListView_float_background_color
		 * @see #DragSortListView_max_drag_scroll_speed
		 * @see #DragSortListView_remove_animation_duration
		 * @see #DragSortListView_remove_enabled
		 * @see #DragSortListView_remove_mode
		 * @see #DragSortListView_slide_shuffle_speed
		 * @see #DragSortListView_sort_enabled
		 * @see #DragSortListView_track_drag_sort
		 * @see #DragSortListView_use_default_controller
		 */
		public static final int[] DragSortListView = {
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
			0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
			0x7f010014, 0x7f010015
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#click_remove_id}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:click_remove_id
		 */
		public static final int DragSortListView_click_remove_id = 16;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#collapsed_height}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:collapsed_height
		 */
		public static final int DragSortListView_collapsed_height = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#drag_enabled}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:drag_enabled
		 */
		public static final int DragSortListView_drag_enabled = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#drag_handle_id}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:drag_handle_id
		 */
		public static final int DragSortListView_drag_handle_id = 14;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#drag_scroll_start}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:drag_scroll_start
		 */
		public static final int DragSortListView_drag_scroll_start = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#drag_start_mode}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:drag_start_mode
		 */
		public static final int DragSortListView_drag_start_mode = 13;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#drop_animation_duration}attribute's value can be found in
		 * the {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:drop_animation_duration
		 */
		public static final int DragSortListView_drop_animation_duration = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#fling_handle_id}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:fling_handle_id
		 */
		public static final int DragSortListView_fling_handle_id = 15;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#float_alpha}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:float_alpha
		 */
		public static final int DragSortListView_float_alpha = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#float_background_color}attribute's value can be found in
		 * the {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:float_background_color
		 */
		public static final int DragSortListView_float_background_color = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#max_drag_scroll_speed}attribute's value can be found in
		 * the {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:max_drag_scroll_speed
		 */
		public static final int DragSortListView_max_drag_scroll_speed = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#remove_animation_duration}attribute's value can be found
		 * in the {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:remove_animation_duration
		 */
		public static final int DragSortListView_remove_animation_duration = 8;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#remove_enabled}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:remove_enabled
		 */
		public static final int DragSortListView_remove_enabled = 12;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#remove_mode}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:remove_mode
		 */
		public static final int DragSortListView_remove_mode = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#slide_shuffle_speed}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:slide_shuffle_speed
		 */
		public static final int DragSortListView_slide_shuffle_speed = 7;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#sort_enabled}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:sort_enabled
		 */
		public static final int DragSortListView_sort_enabled = 11;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#track_drag_sort}attribute's value can be found in the
		 * {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:track_drag_sort
		 */
		public static final int DragSortListView_track_drag_sort = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#use_default_controller}attribute's value can be found in
		 * the {@link #DragSortListView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:use_default_controller
		 */
		public static final int DragSortListView_use_default_controller = 17;
		/**
		 * Attributes that can be used with a GeniusBalloonMarker. <br>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusBalloonMarker_g_markerBackgroundColor com.dalravik.tingting:g_markerBackgroundColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusBalloonMarker_g_markerElevation com.dalravik.tingting:g_markerElevation}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusBalloonMarker_g_markerTextAppearance com.dalravik.tingting:g_markerTextAppearance}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #GeniusBalloonMarker_g_markerBackgroundColor
		 * @see #GeniusBalloonMarker_g_markerElevation
		 * @see #GeniusBalloonMarker_g_markerTextAppearance
		 */
		public static final int[] GeniusBalloonMarker = {
			0x7f010016, 0x7f010017, 0x7f010018
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#g_markerBackgroundColor}attribute's value can be found in
		 * the {@link #GeniusBalloonMarker} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_markerBackgroundColor
		 */
		public static final int GeniusBalloonMarker_g_markerBackgroundColor = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#g_markerElevation}attribute's value can be found in the
		 * {@link #GeniusBalloonMarker} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_markerElevation
		 */
		public static final int GeniusBalloonMarker_g_markerElevation = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#g_markerTextAppearance}attribute's value can be found in
		 * the {@link #GeniusBalloonMarker} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_markerTextAppearance
		 */
		public static final int GeniusBalloonMarker_g_markerTextAppearance = 0;
		/**
		 * Attributes that can be used with a GeniusSeekBar. <br>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_allowTrackClickToDrag com.dalravik.tingting:g_allowTrackClickToDrag}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_indicatorBackgroundColor com.dalravik.tingting:g_indicatorBackgroundColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_indicatorFormatter com.dalravik.tingting:g_indicatorFormatter}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_indicatorTextAppearance com.dalravik.tingting:g_indicatorTextAppearance}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_max com.dalravik.tingting:g_max}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_min com.dalravik.tingting:g_min}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_mirrorForRtl com.dalravik.tingting:g_mirrorForRtl}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_rippleColor com.dalravik.tingting:g_rippleColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_scrubberColor com.dalravik.tingting:g_scrubberColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_scrubberStroke com.dalravik.tingting:g_scrubberStroke}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_theme com.dalravik.tingting:g_theme}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_thumbColor com.dalravik.tingting:g_thumbColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_thumbSize com.dalravik.tingting:g_thumbSize}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_tickSize com.dalravik.tingting:g_tickSize}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_touchSize com.dalravik.tingting:g_touchSize}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_trackColor com.dalravik.tingting:g_trackColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_trackStroke com.dalravik.tingting:g_trackStroke}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GeniusSeekBar_g_value com.dalravik.tingting:g_value}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #GeniusSeekBar_g_allowTrackClickToDrag
		 * @see #GeniusSeekBar_g_indicatorBackgroundColor
		 * @see #GeniusSeekBar_g_indicatorFormatter
		 * @see #GeniusSeekBar_g_indicatorTextAppearance
		 * @see #GeniusSeekBar_g_max
		 * @see #GeniusSeekBar_g_min
		 * @see #GeniusSeekBar_g_mirrorForRtl
		 * @see #GeniusSeekBar_g_rippleColor
		 * @see #GeniusSeekBar_g_scrubberColor
		 * @see #GeniusSeekBar_g_scrubberStroke
		 * @see #GeniusSeekBar_g_theme
		 * @see #GeniusSeekBar_g_thumbColor
		 * @see #GeniusSeekBar_g_thumbSize
		 * @see #GeniusSeekBar_g_tickSize
		 * @see #GeniusSeekBar_g_touchSize
		 * @see #GeniusSeekBar_g_trackColor
		 * @see #GeniusSeekBar_g_trackStroke
		 * @see #GeniusSeekBar_g_value
		 */
		public static final int[] GeniusSeekBar = {
			0x7f010002, 0x7f010019, 0x7f01001a, 0x7f01001b,
			0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
			0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
			0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
			0x7f010028, 0x7f010029
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#g_allowTrackClickToDrag}attribute's value can be found in
		 * the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_allowTrackClickToDrag
		 */
		public static final int GeniusSeekBar_g_allowTrackClickToDrag = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#g_indicatorBackgroundColor}attribute's value can be found
		 * in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_indicatorBackgroundColor
		 */
		public static final int GeniusSeekBar_g_indicatorBackgroundColor = 15;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#g_indicatorFormatter}attribute's value can be found in
		 * the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_indicatorFormatter
		 */
		public static final int GeniusSeekBar_g_indicatorFormatter = 16;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#g_indicatorTextAppearance}attribute's value can be found
		 * in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_indicatorTextAppearance
		 */
		public static final int GeniusSeekBar_g_indicatorTextAppearance = 17;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_max}attribute's
		 * value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_max
		 */
		public static final int GeniusSeekBar_g_max = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_min}attribute's
		 * value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_min
		 */
		public static final int GeniusSeekBar_g_min = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_mirrorForRtl}
		 * attribute's value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_mirrorForRtl
		 */
		public static final int GeniusSeekBar_g_mirrorForRtl = 9;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_rippleColor}
		 * attribute's value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_rippleColor
		 */
		public static final int GeniusSeekBar_g_rippleColor = 11;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_scrubberColor}
		 * attribute's value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_scrubberColor
		 */
		public static final int GeniusSeekBar_g_scrubberColor = 12;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_scrubberStroke}
		 * attribute's value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_scrubberStroke
		 */
		public static final int GeniusSeekBar_g_scrubberStroke = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_theme}attribute's
		 * value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_theme
		 */
		public static final int GeniusSeekBar_g_theme = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_thumbColor}
		 * attribute's value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_thumbColor
		 */
		public static final int GeniusSeekBar_g_thumbColor = 14;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_thumbSize}
		 * attribute's value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_thumbSize
		 */
		public static final int GeniusSeekBar_g_thumbSize = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_tickSize}
		 * attribute's value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_tickSize
		 */
		public static final int GeniusSeekBar_g_tickSize = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_touchSize}
		 * attribute's value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_touchSize
		 */
		public static final int GeniusSeekBar_g_touchSize = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_trackColor}
		 * attribute's value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_trackColor
		 */
		public static final int GeniusSeekBar_g_trackColor = 13;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_trackStroke}
		 * attribute's value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_trackStroke
		 */
		public static final int GeniusSeekBar_g_trackStroke = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#g_value} attribute's
		 * value can be found in the {@link #GeniusSeekBar} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:g_value
		 */
		public static final int GeniusSeekBar_g_value = 3;
		/**
		 * Attributes that can be used with a GifView. <br>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GifView_gif com.dalravik.tingting:gif}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #GifView_paused com.dalravik.tingting:paused}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #GifView_gif
		 * @see #GifView_paused
		 */
		public static final int[] GifView = {
			0x7f01002a, 0x7f01002b
		};
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#gif}attribute's value
		 * can be found in the {@link #GifView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:gif
		 */
		public static final int GifView_gif = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#paused} attribute's
		 * value can be found in the {@link #GifView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:paused
		 */
		public static final int GifView_paused = 1;
		/**
		 * Attributes that can be used with a IdentityView. <br>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #IdentityView_textSize com.dalravik.tingting:textSize}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #IdentityView_textSize
		 */
		public static final int[] IdentityView = {
			0x7f01002c
		};
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#textSize} attribute's
		 * value can be found in the {@link #IdentityView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:textSize
		 */
		public static final int IdentityView_textSize = 0;
		/**
		 * Attributes that can be used with a PullToRefresh. <br>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrAdapterViewBackground com.dalravik.tingting:ptrAdapterViewBackground}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrAnimationStyle com.dalravik.tingting:ptrAnimationStyle}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawable com.dalravik.tingting:ptrDrawable}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawableBottom com.dalravik.tingting:ptrDrawableBottom}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawableEnd com.dalravik.tingting:ptrDrawableEnd}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawableStart com.dalravik.tingting:ptrDrawableStart}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrDrawableTop com.dalravik.tingting:ptrDrawableTop}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrHeaderBackground com.dalravik.tingting:ptrHeaderBackground}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrHeaderSubTextColor com.dalravik.tingting:ptrHeaderSubTextColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrHeaderTextAppearance com.dalravik.tingting:ptrHeaderTextAppearance}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrHeaderTextColor com.dalravik.tingting:ptrHeaderTextColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrListViewExtrasEnabled com.dalravik.tingting:ptrListViewExtrasEnabled}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrMode com.dalravik.tingting:ptrMode}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrOverScroll com.dalravik.tingting:ptrOverScroll}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrRefreshableViewBackground com.dalravik.tingting:ptrRefreshableViewBackground}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrRotateDrawableWhilePulling com.dalravik.tingting:ptrRotateDrawableWhilePulling}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrScrollingWhileRefreshingEnabled com.dalravik.tingting:ptrScrollingWhileRefreshingEnabled}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrShowIndicator com.dalravik.tingting:ptrShowIndicator}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #PullToRefresh_ptrSubHeaderTextAppearance com.dalravik.tingting:ptrSubHeaderTextAppearance}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #PullToRefresh_ptrAdapterViewBackground
		 * @see #PullToRefresh_ptrAnimationStyle
		 * @see #PullToRefresh_ptrDrawable
		 * @see #PullToRefresh_ptrDrawableBottom
		 * @see #PullToRefresh_ptrDrawableEnd
		 * @see #PullToRefresh_ptrDrawableStart
		 * @see #PullToRefresh_ptrDrawableTop
		 * @see #PullToRefresh_ptrHeaderBackground
		 * @see #PullToRefresh_ptrHeaderSubTextColor
		 * @see #PullToRefresh_ptrHeaderTextAppearance
		 * @see #PullToRefresh_ptrHeaderTextColor
		 * @see #PullToRefresh_ptrListViewExtrasEnabled
		 * @see #PullToRefresh_ptrMode
		 * @see #PullToRefresh_ptrOverScroll
		 * @see #PullToRefresh_ptrRefreshableViewBackground
		 * @see #PullToRefresh_ptrRotateDrawableWhilePulling
		 * @see #PullToRefresh_ptrScrollingWhileRefreshingEnabled
		 * @see #PullToRefresh_ptrShowIndicator
		 * @see #PullToRefresh_ptrSubHeaderTextAppearance
		 */
		public static final int[] PullToRefresh = {
			0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030,
			0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034,
			0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038,
			0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c,
			0x7f01003d, 0x7f01003e, 0x7f01003f
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#ptrAdapterViewBackground}attribute's value can be found
		 * in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrAdapterViewBackground
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#ptrAnimationStyle}attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrAnimationStyle
		 */
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#ptrDrawable}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrDrawable
		 */
		public static final int PullToRefresh_ptrDrawable = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#ptrDrawableBottom}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrDrawableBottom
		 */
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#ptrDrawableEnd}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrDrawableEnd
		 */
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#ptrDrawableStart}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrDrawableStart
		 */
		public static final int PullToRefresh_ptrDrawableStart = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#ptrDrawableTop}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrDrawableTop
		 */
		public static final int PullToRefresh_ptrDrawableTop = 17;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#ptrHeaderBackground}attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrHeaderBackground
		 */
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#ptrHeaderSubTextColor}attribute's value can be found in
		 * the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrHeaderSubTextColor
		 */
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#ptrHeaderTextAppearance}attribute's value can be found in
		 * the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#ptrHeaderTextColor}attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrHeaderTextColor
		 */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#ptrListViewExtrasEnabled}attribute's value can be found
		 * in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrListViewExtrasEnabled
		 */
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#ptrMode} attribute's
		 * value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrMode
		 */
		public static final int PullToRefresh_ptrMode = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#ptrOverScroll}
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrOverScroll
		 */
		public static final int PullToRefresh_ptrOverScroll = 9;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#ptrRefreshableViewBackground}attribute's value can be
		 * found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrRefreshableViewBackground
		 */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#ptrRotateDrawableWhilePulling}attribute's value can be
		 * found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrRotateDrawableWhilePulling
		 */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#ptrScrollingWhileRefreshingEnabled}attribute's value can
		 * be found in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrScrollingWhileRefreshingEnabled
		 */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#ptrShowIndicator}attribute's value can be found in the
		 * {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrShowIndicator
		 */
		public static final int PullToRefresh_ptrShowIndicator = 5;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#ptrSubHeaderTextAppearance}attribute's value can be found
		 * in the {@link #PullToRefresh} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:ptrSubHeaderTextAppearance
		 */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		/**
		 * Attributes that can be used with a SlidingPaneLayout. <br>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #SlidingPaneLayout_overhangSize com.dalravik.tingting:overhangSize}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #SlidingPaneLayout_overhangSize
		 */
		public static final int[] SlidingPaneLayout = {
			0x7f010040
		};
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#overhangSize}
		 * attribute's value can be found in the {@link #SlidingPaneLayout} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:overhangSize
		 */
		public static final int SlidingPaneLayout_overhangSize = 0;
		/**
		 * Attributes that can be used with a StaggeredGridView. <br>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #StaggeredGridView_column_count_landscape com.dalravik.tingting:column_count_landscape}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #StaggeredGridView_column_count_portrait com.dalravik.tingting:column_count_portrait}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #StaggeredGridView_item_margin com.dalravik.tingting:item_margin}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #StaggeredGridView_grid_paddingLeft com.dalravik.tingting:grid_paddingLeft}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #StaggeredGridView_grid_paddingRight com.dalravik.tingting:grid_paddingRight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #StaggeredGridView_grid_paddingTop com.dalravik.tingting:grid_paddingTop}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #StaggeredGridView_grid_paddingBottom com.dalravik.tingting:grid_paddingBottom}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #StaggeredGridView_column_count_landscape
		 * @see #StaggeredGridView_column_count_portrait
		 * @see #StaggeredGridView_grid_paddingBottom
		 * @see #StaggeredGridView_grid_paddingLeft
		 * @see #StaggeredGridView_grid_paddingRight
		 * @see #StaggeredGridView_grid_paddingTop
		 * @see #StaggeredGridView_item_margin
		 */
		public static final int[] StaggeredGridView = {
			0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044,
			0x7f010045, 0x7f010046, 0x7f010047
		};
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#column_count_landscape}attribute's value can be found in
		 * the {@link #StaggeredGridView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:column_count_landscape
		 */
		public static final int StaggeredGridView_column_count_landscape = 1;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#column_count_portrait}attribute's value can be found in
		 * the {@link #StaggeredGridView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:column_count_portrait
		 */
		public static final int StaggeredGridView_column_count_portrait = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#grid_paddingBottom}attribute's value can be found in the
		 * {@link #StaggeredGridView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:grid_paddingBottom
		 */
		public static final int StaggeredGridView_grid_paddingBottom = 6;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#grid_paddingLeft}attribute's value can be found in the
		 * {@link #StaggeredGridView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:grid_paddingLeft
		 */
		public static final int StaggeredGridView_grid_paddingLeft = 3;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#grid_paddingRight}attribute's value can be found in the
		 * {@link #StaggeredGridView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:grid_paddingRight
		 */
		public static final int StaggeredGridView_grid_paddingRight = 4;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link com.dalravik.tingting.R.attr#grid_paddingTop}attribute's value can be found in the
		 * {@link #StaggeredGridView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:grid_paddingTop
		 */
		public static final int StaggeredGridView_grid_paddingTop = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#item_margin}
		 * attribute's value can be found in the {@link #StaggeredGridView} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:item_margin
		 */
		public static final int StaggeredGridView_item_margin = 2;
		/**
		 * Attributes that can be used with a TTAlertDialog. <br>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TTAlertDialog_bottomBright com.dalravik.tingting:bottomBright}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TTAlertDialog_bottomDark com.dalravik.tingting:bottomDark}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TTAlertDialog_bottomMedium com.dalravik.tingting:bottomMedium}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TTAlertDialog_centerBright com.dalravik.tingting:centerBright}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TTAlertDialog_centerDark com.dalravik.tingting:centerDark}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TTAlertDialog_centerMedium com.dalravik.tingting:centerMedium}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TTAlertDialog_fullBright com.dalravik.tingting:fullBright}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TTAlertDialog_fullDark com.dalravik.tingting:fullDark}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TTAlertDialog_topBright com.dalravik.tingting:topBright}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TTAlertDialog_topDark com.dalravik.tingting:topDark}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #TTAlertDialog_bottomBright
		 * @see #TTAlertDialog_bottomDark
		 * @see #TTAlertDialog_bottomMedium
		 * @see #TTAlertDialog_centerBright
		 * @see #TTAlertDialog_centerDark
		 * @see #TTAlertDialog_centerMedium
		 * @see #TTAlertDialog_fullBright
		 * @see #TTAlertDialog_fullDark
		 * @see #TTAlertDialog_topBright
		 * @see #TTAlertDialog_topDark
		 */
		public static final int[] TTAlertDialog = {
			0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b,
			0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f,
			0x7f010050, 0x7f010051
		};
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#bottomBright}
		 * attribute's value can be found in the {@link #TTAlertDialog} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:bottomBright
		 */
		public static final int TTAlertDialog_bottomBright = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#bottomDark}
		 * attribute's value can be found in the {@link #TTAlertDialog} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:bottomDark
		 */
		public static final int TTAlertDialog_bottomDark = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#bottomMedium}
		 * attribute's value can be found in the {@link #TTAlertDialog} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:bottomMedium
		 */
		public static final int TTAlertDialog_bottomMedium = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#centerBright}
		 * attribute's value can be found in the {@link #TTAlertDialog} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:centerBright
		 */
		public static final int TTAlertDialog_centerBright = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#centerDark}
		 * attribute's value can be found in the {@link #TTAlertDialog} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:centerDark
		 */
		public static final int TTAlertDialog_centerDark = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#centerMedium}
		 * attribute's value can be found in the {@link #TTAlertDialog} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:centerMedium
		 */
		public static final int TTAlertDialog_centerMedium = 9;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#fullBright} attribute's
		 * value can be found in the {@link #TTAlertDialog} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:fullBright
		 */
		public static final int TTAlertDialog_fullBright = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#fullDark} attribute's
		 * value can be found in the {@link #TTAlertDialog} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:fullDark
		 */
		public static final int TTAlertDialog_fullDark = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#topBright} attribute's
		 * value can be found in the {@link #TTAlertDialog} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:topBright
		 */
		public static final int TTAlertDialog_topBright = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#topDark} attribute's
		 * value can be found in the {@link #TTAlertDialog} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:topDark
		 */
		public static final int TTAlertDialog_topDark = 1;
		/**
		 * Attributes that can be used with a TTWeightedLinearLayout. <br>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TTWeightedLinearLayout_majorWeight com.dalravik.tingting:majorWeight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TTWeightedLinearLayout_minorWeight com.dalravik.tingting:minorWeight}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #TTWeightedLinearLayout_majorWeight
		 * @see #TTWeightedLinearLayout_minorWeight
		 */
		public static final int[] TTWeightedLinearLayout = {
			0x7f010052, 0x7f010053
		};
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#majorWeight}
		 * attribute's value can be found in the {@link #TTWeightedLinearLayout} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:majorWeight
		 */
		public static final int TTWeightedLinearLayout_majorWeight = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#minorWeight}
		 * attribute's value can be found in the {@link #TTWeightedLinearLayout} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:minorWeight
		 */
		public static final int TTWeightedLinearLayout_minorWeight = 1;
		/**
		 * Attributes that can be used with a TitleIndicator. <br>
		 * Includes the following attributes:
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr>
		 * <th>Attribute</th>
		 * <th>Description</th>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TitleIndicator_clipPadding com.dalravik.tingting:clipPadding}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TitleIndicator_footerColor com.dalravik.tingting:footerColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TitleIndicator_footerLineHeight com.dalravik.tingting:footerLineHeight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TitleIndicator_footerTriangleHeight com.dalravik.tingting:footerTriangleHeight}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TitleIndicator_textColor com.dalravik.tingting:textColor}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TitleIndicator_textSizeNormal com.dalravik.tingting:textSizeNormal}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TitleIndicator_textSizeSelected com.dalravik.tingting:textSizeSelected}</code></td>
		 * <td></td>
		 * </tr>
		 * <tr>
		 * <td><code>{@link #TitleIndicator_titlePadding com.dalravik.tingting:titlePadding}</code></td>
		 * <td></td>
		 * </tr>
		 * </table>
		 * 
		 * @see #TitleIndicator_clipPadding
		 * @see #TitleIndicator_footerColor
		 * @see #TitleIndicator_footerLineHeight
		 * @see #TitleIndicator_footerTriangleHeight
		 * @see #TitleIndicator_textColor
		 * @see #TitleIndicator_textSizeNormal
		 * @see #TitleIndicator_textSizeSelected
		 * @see #TitleIndicator_titlePadding
		 */
		public static final int[] TitleIndicator = {
			0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057,
			0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b
		};
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#clipPadding} attribute's
		 * value can be found in the {@link #TitleIndicator} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:clipPadding
		 */
		public static final int TitleIndicator_clipPadding = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#footerColor} attribute's
		 * value can be found in the {@link #TitleIndicator} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:footerColor
		 */
		public static final int TitleIndicator_footerColor = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#footerLineHeight}
		 * attribute's value can be found in the {@link #TitleIndicator} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:footerLineHeight
		 */
		public static final int TitleIndicator_footerLineHeight = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#footerTriangleHeight}
		 * attribute's value can be found in the {@link #TitleIndicator} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:footerTriangleHeight
		 */
		public static final int TitleIndicator_footerTriangleHeight = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#textColor} attribute's
		 * value can be found in the {@link #TitleIndicator} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:textColor
		 */
		public static final int TitleIndicator_textColor = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#textSizeNormal}
		 * attribute's value can be found in the {@link #TitleIndicator} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:textSizeNormal
		 */
		public static final int TitleIndicator_textSizeNormal = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#textSizeSelected}
		 * attribute's value can be found in the {@link #TitleIndicator} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:textSizeSelected
		 */
		public static final int TitleIndicator_textSizeSelected = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link com.dalravik.tingting.R.attr#titlePadding} attribute's
		 * value can be found in the {@link #TitleIndicator} array.
		 * 
		 * 
		 * @attr name com.dalravik.tingting:titlePadding
		 */
		public static final int TitleIndicator_titlePadding = 0;
	};

	public static final class style {
		public static final int ACPLDialog = 0x7f0b0000;
		public static final int AppBaseTheme = 0x7f0b0001;
		public static final int AppTheme = 0x7f0b0002;
		public static final int CustomDialog = 0x7f0b0003;
		public static final int DefaultBalloonMarkerStyle = 0x7f0b0004;
		public static final int DefaultBalloonMarkerTextAppearanceStyle = 0x7f0b0005;
		public static final int DefaultSeekBarStyle = 0x7f0b0006;
		public static final int HomeTheme = 0x7f0b0007;
		public static final int LFDialog = 0x7f0b0008;
		public static final int MyWidget = 0x7f0b0009;
		public static final int MyWidget_TabText = 0x7f0b000a;
		public static final int TTAlertDialog = 0x7f0b000b;
		public static final int TTDialogTheme = 0x7f0b000c;
		public static final int TTDialogWindowTitle = 0x7f0b000d;
		public static final int Theme_Transparent = 0x7f0b000e;
		public static final int Theme_UMDefault = 0x7f0b000f;
		public static final int Theme_UMDialog = 0x7f0b0010;
		public static final int Widget_SeekBar_Normal = 0x7f0b0011;
		public static final int category_line_style = 0x7f0b0012;
		public static final int common_progressbar_horizontal = 0x7f0b0013;
		public static final int custom_checkbox_add_fm = 0x7f0b0014;
		public static final int defind_dialog = 0x7f0b0015;
		public static final int dialogWindowAnim = 0x7f0b0016;
		public static final int dialog_Fullscreen = 0x7f0b0017;
		public static final int edit_code = 0x7f0b0018;
		public static final int edit_number = 0x7f0b0019;
		public static final int home_buttom_bar_style = 0x7f0b001a;
		public static final int home_channel_options_style = 0x7f0b001b;
		public static final int item_style = 0x7f0b001c;
		public static final int joyride_item_style = 0x7f0b001d;
		public static final int line_style = 0x7f0b001e;
		public static final int line_style1 = 0x7f0b001f;
		public static final int line_style2 = 0x7f0b0020;
		public static final int line_style_nav = 0x7f0b0021;
		public static final int live_channel_options_style = 0x7f0b0022;
		public static final int mini_player_pop_anim_style = 0x7f0b0023;
		public static final int mini_view = 0x7f0b0024;
		public static final int my_foreground_edit_guanzhu = 0x7f0b0025;
		public static final int my_foreground_edit_letter = 0x7f0b0026;
		public static final int my_foreground_edit_linear = 0x7f0b0027;
		public static final int my_foreground_edit_rela = 0x7f0b0028;
		public static final int my_foreground_edit_ziliao = 0x7f0b0029;
		public static final int my_item_img = 0x7f0b002a;
		public static final int my_item_txt = 0x7f0b002b;
		public static final int noAnimation = 0x7f0b002c;
		public static final int now_open_flow = 0x7f0b002d;
		public static final int private_radio_options_edge_style = 0x7f0b002e;
		public static final int program_popu_options_edge_style = 0x7f0b002f;
		public static final int search_options_edge_style = 0x7f0b0030;
		public static final int search_options_normal_style = 0x7f0b0031;
		public static final int search_private_radio_rb_style = 0x7f0b0032;
		public static final int top_category_scroll_view_item_text = 0x7f0b0033;
		public static final int txt_code = 0x7f0b0034;
		public static final int umeng_fb_image_dialog_anim = 0x7f0b0035;
		public static final int umeng_fb_speech_dialog_style = 0x7f0b0036;
		public static final int umeng_socialize_action_bar_item_im = 0x7f0b0037;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f0b0038;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f0b0039;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f0b003a;
		public static final int umeng_socialize_dialog_animations = 0x7f0b003b;
		public static final int umeng_socialize_divider = 0x7f0b003c;
		public static final int umeng_socialize_edit_padding = 0x7f0b003d;
		public static final int umeng_socialize_list_item = 0x7f0b003e;
		public static final int umeng_socialize_popup_dialog = 0x7f0b003f;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f0b0040;
		public static final int umeng_socialize_shareboard_animation = 0x7f0b0041;
	};

	public static final class string {
		public static final int Follwers_not = 0x7f0a0000;
		public static final int I_know = 0x7f0a0001;
		public static final int Immediately_set = 0x7f0a0002;
		public static final int about = 0x7f0a0003;
		public static final int action_settings = 0x7f0a0004;
		public static final int add_more = 0x7f0a0005;
		public static final int add_myradio_complete_edit = 0x7f0a0006;
		public static final int add_radio = 0x7f0a0007;
		public static final int add_selection = 0x7f0a0008;
		public static final int albums = 0x7f0a0009;
		public static final int alert = 0x7f0a000a;
		public static final int all = 0x7f0a000b;
		public static final int all_genre = 0x7f0a000c;
		public static final int app_down = 0x7f0a000d;
		public static final int app_down_num = 0x7f0a000e;
		public static final int app_install_package_no_exists = 0x7f0a000f;
		public static final int app_intro = 0x7f0a0010;
		public static final int app_name = 0x7f0a0011;
		public static final int app_recomment = 0x7f0a0012;
		public static final int app_recomment_detail = 0x7f0a0013;
		public static final int app_version_name = 0x7f0a0014;
		public static final int appointment_meg = 0x7f0a0015;
		public static final int appointment_start = 0x7f0a0016;
		public static final int artist = 0x7f0a0017;
		public static final int attention_my_person = 0x7f0a0018;
		public static final int audioNum = 0x7f0a0019;
		public static final int audio_other = 0x7f0a001a;
		public static final int back = 0x7f0a001b;
		public static final int batch_add = 0x7f0a001c;
		public static final int batch_add_all = 0x7f0a001d;
		public static final int batch_add_to_text_value = 0x7f0a001e;
		public static final int blog_add = 0x7f0a001f;
		public static final int blog_city = 0x7f0a0020;
		public static final int blog_join_contact = 0x7f0a0021;
		public static final int blog_join_text1 = 0x7f0a0022;
		public static final int blog_join_text10 = 0x7f0a0023;
		public static final int blog_join_text2 = 0x7f0a0024;
		public static final int blog_join_text3 = 0x7f0a0025;
		public static final int blog_join_text4 = 0x7f0a0026;
		public static final int blog_join_text5 = 0x7f0a0027;
		public static final int blog_join_text6 = 0x7f0a0028;
		public static final int blog_join_text7 = 0x7f0a0029;
		public static final int blog_join_text8 = 0x7f0a002a;
		public static final int blog_join_text9 = 0x7f0a002b;
		public static final int blog_loc_city = 0x7f0a002c;
		public static final int blog_tingtingfm = 0x7f0a002d;
		public static final int bnt_set_down_load = 0x7f0a002e;
		public static final int btn_about_sina = 0x7f0a002f;
		public static final int btn_about_wechat = 0x7f0a0030;
		public static final int btn_activity_area = 0x7f0a0031;
		public static final int btn_add_commit = 0x7f0a0032;
		public static final int btn_add_radiohaolu = 0x7f0a0033;
		public static final int btn_add_radiolanguge = 0x7f0a0034;
		public static final int btn_add_radionation = 0x7f0a0035;
		public static final int btn_add_radiotype = 0x7f0a0036;
		public static final int btn_advert = 0x7f0a0037;
		public static final int btn_collection_radio_isaudit = 0x7f0a0038;
		public static final int btn_collection_radio_pendingaudit = 0x7f0a0039;
		public static final int btn_dianxin1 = 0x7f0a003a;
		public static final int btn_dianxin2 = 0x7f0a003b;
		public static final int btn_dianxin3 = 0x7f0a003c;
		public static final int btn_down_load = 0x7f0a003d;
		public static final int btn_edit_head = 0x7f0a003e;
		public static final int btn_edit_name = 0x7f0a003f;
		public static final int btn_edit_signature = 0x7f0a0040;
		public static final int btn_favorite_audio = 0x7f0a0041;
		public static final int btn_favorite_clear = 0x7f0a0042;
		public static final int btn_favorite_radio = 0x7f0a0043;
		public static final int btn_favorite_special = 0x7f0a0044;
		public static final int btn_favorite_speech = 0x7f0a0045;
		public static final int btn_flow_action1 = 0x7f0a0046;
		public static final int btn_fm_add = 0x7f0a0047;
		public static final int btn_fm_add_aboard = 0x7f0a0048;
		public static final int btn_fm_add_central = 0x7f0a0049;
		public static final int btn_fm_add_city = 0x7f0a004a;
		public static final int btn_fm_add_local = 0x7f0a004b;
		public static final int btn_fm_add_net = 0x7f0a004c;
		public static final int btn_fm_add_recommended = 0x7f0a004d;
		public static final int btn_forget_pass = 0x7f0a004e;
		public static final int btn_frequency_program = 0x7f0a004f;
		public static final int btn_getcode = 0x7f0a0050;
		public static final int btn_goto_home = 0x7f0a0051;
		public static final int btn_hardware_set = 0x7f0a0052;
		public static final int btn_insitution_host = 0x7f0a0053;
		public static final int btn_institution_frequency = 0x7f0a0054;
		public static final int btn_joy_ride = 0x7f0a0055;
		public static final int btn_joy_ride_instructions = 0x7f0a0056;
		public static final int btn_like_tiaoguo = 0x7f0a0057;
		public static final int btn_my_album = 0x7f0a0058;
		public static final int btn_my_auth = 0x7f0a0059;
		public static final int btn_my_boke = 0x7f0a005a;
		public static final int btn_my_collection_radio = 0x7f0a005b;
		public static final int btn_my_fans = 0x7f0a005c;
		public static final int btn_my_favorite = 0x7f0a005d;
		public static final int btn_my_fm = 0x7f0a005e;
		public static final int btn_my_guanzhu = 0x7f0a005f;
		public static final int btn_my_letter = 0x7f0a0060;
		public static final int btn_my_notice = 0x7f0a0061;
		public static final int btn_my_program = 0x7f0a0062;
		public static final int btn_my_shake = 0x7f0a0063;
		public static final int btn_my_subscribe = 0x7f0a0064;
		public static final int btn_my_sweep = 0x7f0a0065;
		public static final int btn_my_userid = 0x7f0a0066;
		public static final int btn_myfm_edit = 0x7f0a0067;
		public static final int btn_next = 0x7f0a0068;
		public static final int btn_not_intelligence_hardware = 0x7f0a0069;
		public static final int btn_order_message = 0x7f0a006a;
		public static final int btn_phone_bind = 0x7f0a006b;
		public static final int btn_phone_cacha = 0x7f0a006c;
		public static final int btn_program_intro_time = 0x7f0a006d;
		public static final int btn_qq = 0x7f0a006e;
		public static final int btn_register = 0x7f0a006f;
		public static final int btn_sd = 0x7f0a0070;
		public static final int btn_set_about = 0x7f0a0071;
		public static final int btn_set_bluetooth = 0x7f0a0072;
		public static final int btn_set_exit = 0x7f0a0073;
		public static final int btn_set_feedback = 0x7f0a0074;
		public static final int btn_set_help = 0x7f0a0075;
		public static final int btn_set_private = 0x7f0a0076;
		public static final int btn_set_push = 0x7f0a0077;
		public static final int btn_set_update = 0x7f0a0078;
		public static final int btn_set_wet = 0x7f0a0079;
		public static final int btn_sina = 0x7f0a007a;
		public static final int btn_subscribe_add = 0x7f0a007b;
		public static final int btn_subscribe_edit = 0x7f0a007c;
		public static final int btn_timer_closed = 0x7f0a007d;
		public static final int btn_tt_mall = 0x7f0a007e;
		public static final int btn_up_mhz = 0x7f0a007f;
		public static final int btn_version = 0x7f0a0080;
		public static final int btn_wet_download = 0x7f0a0081;
		public static final int btn_xiyi = 0x7f0a0082;
		public static final int cancel = 0x7f0a0083;
		public static final int cancel_favorite = 0x7f0a0084;
		public static final int check_subordinate_album = 0x7f0a0085;
		public static final int check_subordinate_frequency = 0x7f0a0086;
		public static final int check_subordinate_radio = 0x7f0a0087;
		public static final int choice = 0x7f0a0088;
		public static final int clear_user_cache_space = 0x7f0a0089;
		public static final int close = 0x7f0a008a;
		public static final int close_tuijian_content = 0x7f0a008b;
		public static final int collect_already = 0x7f0a008c;
		public static final int collect_normal = 0x7f0a008d;
		public static final int comment = 0x7f0a008e;
		public static final int comment_audio_to_text = 0x7f0a008f;
		public static final int comment_loosen_cancel_send = 0x7f0a0090;
		public static final int comment_no_data = 0x7f0a0091;
		public static final int comment_press_tape = 0x7f0a0092;
		public static final int comment_sending = 0x7f0a0093;
		public static final int comment_up_cancel_send = 0x7f0a0094;
		public static final int comment_use_text = 0x7f0a0095;
		public static final int common_album = 0x7f0a0096;
		public static final int common_audio = 0x7f0a0097;
		public static final int common_favorite = 0x7f0a0098;
		public static final int common_intro = 0x7f0a0099;
		public static final int common_login = 0x7f0a009a;
		public static final int common_play_all = 0x7f0a009b;
		public static final int common_subscribe = 0x7f0a009c;
		public static final int crop_discard_text = 0x7f0a009d;
		public static final int crop_save_text = 0x7f0a009e;
		public static final int data_size = 0x7f0a009f;
		public static final int date_hour = 0x7f0a00a0;
		public static final int date_minute = 0x7f0a00a1;
		public static final int default_desc = 0x7f0a00a2;
		public static final int delete = 0x7f0a00a3;
		public static final int des_delete_msg = 0x7f0a00a4;
		public static final int desc_info_null = 0x7f0a00a5;
		public static final int desc_no_pragment_info = 0x7f0a00a6;
		public static final int desc_radio_choiceness = 0x7f0a00a7;
		public static final int desc_radio_more = 0x7f0a00a8;
		public static final int desc_radio_net = 0x7f0a00a9;
		public static final int desc_radio_tv = 0x7f0a00aa;
		public static final int detail_cancel_order = 0x7f0a00ab;
		public static final int detail_cancel_order_success = 0x7f0a00ac;
		public static final int detail_category = 0x7f0a00ad;
		public static final int detail_founder = 0x7f0a00ae;
		public static final int detail_frequency_favorite = 0x7f0a00af;
		public static final int detail_institu_play = 0x7f0a00b0;
		public static final int detail_intro = 0x7f0a00b1;
		public static final int detail_no_all_down = 0x7f0a00b2;
		public static final int detail_order = 0x7f0a00b3;
		public static final int detail_order_num = 0x7f0a00b4;
		public static final int detail_order_success = 0x7f0a00b5;
		public static final int detail_play = 0x7f0a00b6;
		public static final int detail_program_audio_class = 0x7f0a00b7;
		public static final int detail_program_audio_intro = 0x7f0a00b8;
		public static final int detail_program_audio_label = 0x7f0a00b9;
		public static final int detail_program_audio_order_num = 0x7f0a00ba;
		public static final int detail_program_audio_time = 0x7f0a00bb;
		public static final int detail_program_play = 0x7f0a00bc;
		public static final int detail_program_zhujiang = 0x7f0a00bd;
		public static final int detail_tag = 0x7f0a00be;
		public static final int discover_add_follow_failed = 0x7f0a00bf;
		public static final int discover_add_follow_success = 0x7f0a00c0;
		public static final int discover_add_no_login = 0x7f0a00c1;
		public static final int discover_anchor_left_item_text_value = 0x7f0a00c2;
		public static final int discover_anchor_right_list_item_count_value = 0x7f0a00c3;
		public static final int discover_anchor_right_top_item_text_value = 0x7f0a00c4;
		public static final int discover_anchor_title_text_value = 0x7f0a00c5;
		public static final int discover_boke_radiobutton_center_text_value = 0x7f0a00c6;
		public static final int discover_boke_radiobutton_left_text_value = 0x7f0a00c7;
		public static final int discover_boke_radiobutton_right_text_value = 0x7f0a00c8;
		public static final int discover_cancel_follow_failed = 0x7f0a00c9;
		public static final int discover_cancel_follow_success = 0x7f0a00ca;
		public static final int discover_empty_view_value = 0x7f0a00cb;
		public static final int discover_fm_playing_value = 0x7f0a00cc;
		public static final int discover_fm_with_topics = 0x7f0a00cd;
		public static final int discover_interface_option_fav_failed = 0x7f0a00ce;
	};
}
