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
        public static final int discover_interface_option_fav_success=0x7f0a00cf;
        public static final int discover_interface_option_quit_fav_failed=0x7f0a00d0;
        public static final int discover_interface_option_quit_fav_success=0x7f0a00d1;
        public static final int discover_native_area_default_value=0x7f0a00d2;
        public static final int discover_native_area_name_end_value_shi=0x7f0a00d3;
        public static final int discover_native_area_name_end_value_xian=0x7f0a00d4;
        public static final int discover_native_area_no_value=0x7f0a00d5;
        public static final int discover_native_select_area_center_title_value=0x7f0a00d6;
        public static final int discover_native_select_area_loading_get_area=0x7f0a00d7;
        public static final int discover_native_select_area_maybe_value=0x7f0a00d8;
        public static final int discover_native_select_area_no_open_gps=0x7f0a00d9;
        public static final int discover_native_select_area_no_value=0x7f0a00da;
        public static final int discover_no_fm_value=0x7f0a00db;
        public static final int discover_playbill_popu_program=0x7f0a00dc;
        public static final int discover_playbill_popu_radio=0x7f0a00dd;
        public static final int discover_playbill_radio_control_fav=0x7f0a00de;
        public static final int discover_playbill_radio_control_fav_even=0x7f0a00df;
        public static final int discover_playbill_radio_control_replay=0x7f0a00e0;
        public static final int discover_playbill_radio_left_text_value=0x7f0a00e1;
        public static final int discover_playbill_radio_play_now=0x7f0a00e2;
        public static final int discover_playbill_radio_right_text_value=0x7f0a00e3;
        public static final int discover_playbill_select_fragment_area=0x7f0a00e4;
        public static final int discover_playbill_select_fragment_day=0x7f0a00e5;
        public static final int discover_playbill_select_fragment_lang=0x7f0a00e6;
        public static final int discover_playbill_select_fragment_type=0x7f0a00e7;
        public static final int discover_playbill_select_no_radio_play_info=0x7f0a00e8;
        public static final int discover_playbill_title_select=0x7f0a00e9;
        public static final int discover_private_radio_radiobutton_center_text_value=0x7f0a00ea;
        public static final int discover_private_radio_radiobutton_left_text_value=0x7f0a00eb;
        public static final int discover_private_radio_radiobutton_right_text_value=0x7f0a00ec;
        public static final int discover_shengshi_radio_left_text_value=0x7f0a00ed;
        public static final int discover_shengshi_radio_right_text_value=0x7f0a00ee;
        public static final int download=0x7f0a00ef;
        public static final int download_add_fail=0x7f0a00f0;
        public static final int download_add_success=0x7f0a00f1;
        public static final int download_all_clear=0x7f0a00f2;
        public static final int download_all_start=0x7f0a00f3;
        public static final int download_all_suspend=0x7f0a00f4;
        public static final int download_downloaded=0x7f0a00f5;
        public static final int download_downloaded_audio=0x7f0a00f6;
        public static final int download_ends=0x7f0a00f7;
        public static final int download_fail=0x7f0a00f8;
        public static final int download_falg_downgloading=0x7f0a00f9;
        public static final int download_falg_suspend=0x7f0a00fa;
        public static final int download_falg_wait=0x7f0a00fb;
        public static final int download_file_no_exists=0x7f0a00fc;
        public static final int download_no_data=0x7f0a00fd;
        public static final int download_not_data=0x7f0a00fe;
        public static final int download_send_info_fail=0x7f0a00ff;
        public static final int download_success=0x7f0a0100;
        public static final int download_surplus_space=0x7f0a0101;
        public static final int download_upload_fail=0x7f0a0102;
        public static final int download_use_space=0x7f0a0103;
        public static final int downloading=0x7f0a0104;
        public static final int edit_cancle=0x7f0a0105;
        public static final int edit_edit=0x7f0a0106;
        public static final int edit_finish=0x7f0a0107;
        public static final int edit_frompic=0x7f0a0108;
        public static final int edit_name_null=0x7f0a0109;
        public static final int edit_takephoto=0x7f0a010a;
        public static final int empty_loading=0x7f0a010b;
        public static final int ends=0x7f0a010c;
        public static final int error_parameter=0x7f0a010d;
        public static final int error_report_check_dialog_title=0x7f0a010e;
        public static final int error_report_send_email=0x7f0a010f;
        public static final int exit=0x7f0a0110;
        public static final int exitappwhendownloading=0x7f0a0111;
        public static final int favorite_cancel_failed=0x7f0a0112;
        public static final int favorite_cancel_success=0x7f0a0113;
        public static final int favorite_delete_clear=0x7f0a0114;
        public static final int favorite_failed=0x7f0a0115;
        public static final int favorite_my_radio=0x7f0a0116;
        public static final int favorite_success=0x7f0a0117;
        public static final int favorite_success_for_myfav=0x7f0a0118;
        public static final int favorite_to_private_myfm=0x7f0a0119;
        public static final int favorited=0x7f0a011a;
        public static final int file_size=0x7f0a011b;
        public static final int findnewversion=0x7f0a011c;
        public static final int finish=0x7f0a011d;
        public static final int fm_program=0x7f0a011e;
        public static final int force_download=0x7f0a011f;
        public static final int forward30=0x7f0a0120;
        public static final int forward_send=0x7f0a0121;
        public static final int forward_sending=0x7f0a0122;
        public static final int forward_success=0x7f0a0123;
        public static final int forword=0x7f0a0124;
        public static final int frequency_set_one=0x7f0a0125;
        public static final int frequency_set_two=0x7f0a0126;
        public static final int friday=0x7f0a0127;
        public static final int friday1=0x7f0a0128;
        public static final int friday2=0x7f0a0129;
        public static final int getDownloadList=0x7f0a012a;
        public static final int get_audio_fail=0x7f0a012b;
        public static final int goout=0x7f0a012c;
        public static final int gps_no_permission=0x7f0a012d;
        public static final int have_net=0x7f0a012e;
        public static final int hello_world=0x7f0a012f;
        public static final int help=0x7f0a0130;
        public static final int help_bundle=0x7f0a0131;
        public static final int help_bundle_content=0x7f0a0132;
        public static final int help_closed=0x7f0a0133;
        public static final int help_closed_content01=0x7f0a0134;
        public static final int help_closed_content02=0x7f0a0135;
        public static final int help_sound=0x7f0a0136;
        public static final int help_sound_content=0x7f0a0137;
        public static final int hint_add_myradio=0x7f0a0138;
        public static final int hint_add_radio_url=0x7f0a0139;
        public static final int hint_add_radiodesc=0x7f0a013a;
        public static final int hint_code=0x7f0a013b;
        public static final int hint_confirm_password=0x7f0a013c;
        public static final int hint_nickname_rote=0x7f0a013d;
        public static final int hint_password=0x7f0a013e;
        public static final int hint_password_rote=0x7f0a013f;
        public static final int hint_phone=0x7f0a0140;
        public static final int hint_phone_num=0x7f0a0141;
        public static final int hint_setcode=0x7f0a0142;
        public static final int his_program=0x7f0a0143;
        public static final int his_program1=0x7f0a0144;
        public static final int home=0x7f0a0145;
        public static final int home_album=0x7f0a0146;
        public static final int home_audio=0x7f0a0147;
        public static final int home_frequency=0x7f0a0148;
        public static final int home_function_title_musicfm=0x7f0a0149;
        public static final int home_function_title_onlive=0x7f0a014a;
        public static final int home_function_title_podcast=0x7f0a014b;
        public static final int home_function_title_subscribe=0x7f0a014c;
        public static final int home_more_see=0x7f0a014d;
        public static final int home_notify_info=0x7f0a014e;
        public static final int home_program=0x7f0a014f;
        public static final int home_special=0x7f0a0150;
        public static final int home_tuijian=0x7f0a0151;
        public static final int home_unlike=0x7f0a0152;
        public static final int home_unlike_selected_num=0x7f0a0153;
        public static final int home_unlike_tags_album=0x7f0a0154;
        public static final int home_unlike_tags_con=0x7f0a0155;
        public static final int home_unlike_tags_special=0x7f0a0156;
        public static final int home_unlike_tags_unl=0x7f0a0157;
        public static final int home_unlike_tags_vod=0x7f0a0158;
        public static final int home_unlike_tags_wif=0x7f0a0159;
        public static final int home_unlike_title=0x7f0a015a;
        public static final int home_url=0x7f0a015b;
        public static final int home_zhubo=0x7f0a015c;
        public static final int interaction_meg=0x7f0a015d;
        public static final int interaction_start=0x7f0a015e;
        public static final int isDeleteAllAudio=0x7f0a015f;
        public static final int joy_ride_bluetooth_isplay=0x7f0a0160;
        public static final int joy_ride_bluetooth_musictip=0x7f0a0161;
        public static final int joy_ride_four=0x7f0a0162;
        public static final int joy_ride_not_bluetooth_lan=0x7f0a0163;
        public static final int joy_ride_ok=0x7f0a0164;
        public static final int joy_ride_one=0x7f0a0165;
        public static final int joy_ride_one_875=0x7f0a0166;
        public static final int joy_ride_three=0x7f0a0167;
        public static final int joy_ride_two=0x7f0a0168;
        public static final int just_now=0x7f0a0169;
        public static final int label_active_flow_natice=0x7f0a016a;
        public static final int label_active_success=0x7f0a016b;
        public static final int label_add_line_name=0x7f0a016c;
        public static final int label_advert_hint=0x7f0a016d;
        public static final int label_agree=0x7f0a016e;
        public static final int label_bottom_set=0x7f0a016f;
        public static final int label_care1=0x7f0a0170;
        public static final int label_care2=0x7f0a0171;
        public static final int label_change_sd=0x7f0a0172;
        public static final int label_code_error=0x7f0a0173;
        public static final int label_collection_radio_empty=0x7f0a0174;
        public static final int label_contact=0x7f0a0175;
        public static final int label_delte_all_history_record=0x7f0a0176;
        public static final int label_downd_set=0x7f0a0177;
        public static final int label_favorite_empty=0x7f0a0178;
        public static final int label_favorite_more=0x7f0a0179;
        public static final int label_fm_empty=0x7f0a017a;
        public static final int label_get_code=0x7f0a017b;
        public static final int label_leave=0x7f0a017c;
        public static final int label_like_title=0x7f0a017d;
        public static final int label_login_register=0x7f0a017e;
        public static final int label_login_tips=0x7f0a017f;
        public static final int label_login_umeng=0x7f0a0180;
        public static final int label_look_anchor=0x7f0a0181;
        public static final int label_look_feekback=0x7f0a0182;
        public static final int label_look_fm=0x7f0a0183;
        public static final int label_my_sign=0x7f0a0184;
        public static final int label_next=0x7f0a0185;
        public static final int label_now_open_flow=0x7f0a0186;
        public static final int label_number_error=0x7f0a0187;
        public static final int label_open_flow=0x7f0a0188;
        public static final int label_operator_choice_natice=0x7f0a0189;
        public static final int label_operator_name=0x7f0a018a;
        public static final int label_operator_natice=0x7f0a018b;
        public static final int label_order_clear=0x7f0a018c;
        public static final int label_order_item=0x7f0a018d;
        public static final int label_order_money=0x7f0a018e;
        public static final int label_order_notice=0x7f0a018f;
        public static final int label_order_success=0x7f0a0190;
        public static final int label_performer=0x7f0a0191;
        public static final int label_player_ablum=0x7f0a0192;
        public static final int label_player_default_prefix=0x7f0a0193;
        public static final int label_player_program=0x7f0a0194;
        public static final int label_player_selection=0x7f0a0195;
        public static final int label_player_similar=0x7f0a0196;
        public static final int label_playlist=0x7f0a0197;
        public static final int label_programlist=0x7f0a0198;
        public static final int label_qq_group_number=0x7f0a0199;
        public static final int label_service_notice1=0x7f0a019a;
        public static final int label_service_notice2=0x7f0a019b;
        public static final int label_show_case=0x7f0a019c;
        public static final int label_similar_anchor=0x7f0a019d;
        public static final int label_similar_anchor2=0x7f0a019e;
        public static final int label_similar_genre=0x7f0a019f;
        public static final int label_subscribe_empty=0x7f0a01a0;
        public static final int label_sum=0x7f0a01a1;
        public static final int label_surplus=0x7f0a01a2;
        public static final int label_title_like=0x7f0a01a3;
        public static final int label_tt_login=0x7f0a01a4;
        public static final int lable_mobile_set=0x7f0a01a5;
        public static final int lable_player_no_program_list=0x7f0a01a6;
        public static final int lable_player_no_vod_list=0x7f0a01a7;
        public static final int lable_time_close=0x7f0a01a8;
        public static final int letter_all_clear=0x7f0a01a9;
        public static final int letter_all_person=0x7f0a01aa;
        public static final int letter_chat_no_data=0x7f0a01ab;
        public static final int letter_chat_voice=0x7f0a01ac;
        public static final int letter_clear_all_letter=0x7f0a01ad;
        public static final int live_item_top_will_live=0x7f0a01ae;
        public static final int live_location_provice=0x7f0a01af;
        public static final int live_location_provice_zzq=0x7f0a01b0;
        public static final int live_playing_trailer_start_time=0x7f0a01b1;
        public static final int live_reservation=0x7f0a01b2;
        public static final int live_reservation_cancel=0x7f0a01b3;
        public static final int live_reservation_isplay=0x7f0a01b4;
        public static final int live_reservation_success=0x7f0a01b5;
        public static final int live_screen_time_today=0x7f0a01b6;
        public static final int live_screen_time_week_0=0x7f0a01b7;
        public static final int live_screen_time_week_1=0x7f0a01b8;
        public static final int live_screen_time_week_2=0x7f0a01b9;
        public static final int live_screen_time_week_3=0x7f0a01ba;
        public static final int live_screen_time_week_4=0x7f0a01bb;
        public static final int live_screen_time_week_5=0x7f0a01bc;
        public static final int live_screen_time_week_6=0x7f0a01bd;
        public static final int live_screen_time_week_this_0=0x7f0a01be;
        public static final int live_screen_time_week_this_1=0x7f0a01bf;
        public static final int live_screen_time_week_this_2=0x7f0a01c0;
        public static final int live_screen_time_week_this_3=0x7f0a01c1;
        public static final int live_screen_time_week_this_4=0x7f0a01c2;
        public static final int live_screen_time_week_this_5=0x7f0a01c3;
        public static final int live_screen_time_week_this_6=0x7f0a01c4;
        public static final int live_screen_time_yesterday=0x7f0a01c5;
        public static final int live_sec_game_or_variety_isnull=0x7f0a01c6;
        public static final int live_sec_isnot_nostart=0x7f0a01c7;
        public static final int live_sec_playing=0x7f0a01c8;
        public static final int live_sec_tag_game=0x7f0a01c9;
        public static final int live_sec_tag_variety=0x7f0a01ca;
        public static final int live_sec_trailer=0x7f0a01cb;
        public static final int live_tag_all=0x7f0a01cc;
        public static final int live_tag_local=0x7f0a01cd;
        public static final int live_tag_screen=0x7f0a01ce;
        public static final int live_tag_screen_no_data=0x7f0a01cf;
        public static final int live_time_interval_0=0x7f0a01d0;
        public static final int live_time_interval_1=0x7f0a01d1;
        public static final int live_time_interval_10=0x7f0a01d2;
        public static final int live_time_interval_11=0x7f0a01d3;
        public static final int live_time_interval_12=0x7f0a01d4;
        public static final int live_time_interval_13=0x7f0a01d5;
        public static final int live_time_interval_14=0x7f0a01d6;
        public static final int live_time_interval_15=0x7f0a01d7;
        public static final int live_time_interval_16=0x7f0a01d8;
        public static final int live_time_interval_17=0x7f0a01d9;
        public static final int live_time_interval_18=0x7f0a01da;
        public static final int live_time_interval_19=0x7f0a01db;
        public static final int live_time_interval_2=0x7f0a01dc;
        public static final int live_time_interval_20=0x7f0a01dd;
        public static final int live_time_interval_21=0x7f0a01de;
        public static final int live_time_interval_22=0x7f0a01df;
        public static final int live_time_interval_23=0x7f0a01e0;
        public static final int live_time_interval_3=0x7f0a01e1;
        public static final int live_time_interval_4=0x7f0a01e2;
        public static final int live_time_interval_5=0x7f0a01e3;
        public static final int live_time_interval_6=0x7f0a01e4;
        public static final int live_time_interval_7=0x7f0a01e5;
        public static final int live_time_interval_8=0x7f0a01e6;
        public static final int live_time_interval_9=0x7f0a01e7;
        public static final int loading_message=0x7f0a01e8;
        public static final int lockscreen_date=0x7f0a01e9;
        public static final int look_info=0x7f0a01ea;
        public static final int look_other_all=0x7f0a01eb;
        public static final int mini_fm_no_data_main_content=0x7f0a01ec;
        public static final int mini_fm_no_data_sub_content=0x7f0a01ed;
        public static final int mini_history_no_data_main_content=0x7f0a01ee;
        public static final int mini_history_no_data_sub_content=0x7f0a01ef;
        public static final int monday=0x7f0a01f0;
        public static final int monday1=0x7f0a01f1;
        public static final int monday2=0x7f0a01f2;
        public static final int more_category_all=0x7f0a01f3;
        public static final int more_category_all_child=0x7f0a01f4;
        public static final int more_category_sort=0x7f0a01f5;
        public static final int more_category_title=0x7f0a01f6;
        public static final int multiface_crop_help=0x7f0a01f7;
        public static final int music_radio=0x7f0a01f8;
        public static final int mutual_attention_person=0x7f0a01f9;
        public static final int my=0x7f0a01fa;
        public static final int my_album_cancle_subscrible=0x7f0a01fb;
        public static final int my_album_empty=0x7f0a01fc;
        public static final int my_authentication=0x7f0a01fd;
        public static final int my_authentication_add=0x7f0a01fe;
        public static final int my_authentication_host=0x7f0a01ff;
        public static final int my_authentication_jianjie=0x7f0a0200;
        public static final int my_authentication_lianxi=0x7f0a0201;
        public static final int my_authentication_title=0x7f0a0202;
        public static final int my_authentication_v=0x7f0a0203;
        public static final int my_authentication_youxiang=0x7f0a0204;
        public static final int my_boke1=0x7f0a0205;
        public static final int my_boke_empty=0x7f0a0206;
        public static final int my_boke_list_empty=0x7f0a0207;
        public static final int my_collection_radio_detail_frist_red_value=0x7f0a0208;
        public static final int my_collection_radio_detail_frist_text_value=0x7f0a0209;
        public static final int my_collection_radio_detail_max_text=0x7f0a020a;
        public static final int my_collection_radio_detail_title_text_value=0x7f0a020b;
        public static final int my_collection_radio_edit_add_sucess=0x7f0a020c;
        public static final int my_collection_radio_edit_edit_sucess=0x7f0a020d;
        public static final int my_collection_radio_edit_no_radio_name=0x7f0a020e;
        public static final int my_collection_radio_edit_no_radio_url=0x7f0a020f;
        public static final int my_collection_radio_select_country_top_value=0x7f0a0210;
        public static final int my_collection_radio_select_language_top_value=0x7f0a0211;
        public static final int my_collection_radio_select_type_top_value=0x7f0a0212;
        public static final int my_collection_radio_title_right_text=0x7f0a0213;
        public static final int my_collection_radio_title_text_value=0x7f0a0214;
        public static final int my_fans_title=0x7f0a0215;
        public static final int my_follow_title=0x7f0a0216;
        public static final int my_foreground_album_num=0x7f0a0217;
        public static final int my_foreground_edit_data=0x7f0a0218;
        public static final int my_foreground_edit_guanzhu=0x7f0a0219;
        public static final int my_foreground_edit_letter=0x7f0a021a;
        public static final int my_foreground_edit_yiguanzhu=0x7f0a021b;
        public static final int my_foreground_fans=0x7f0a021c;
        public static final int my_foreground_guanzhu=0x7f0a021d;
        public static final int my_forward_audio=0x7f0a021e;
        public static final int my_forward_delete=0x7f0a021f;
        public static final int my_forward_delete_forward_clear=0x7f0a0220;
        public static final int my_forward_ta_album=0x7f0a0221;
        public static final int my_forward_ta_audio=0x7f0a0222;
        public static final int my_forward_ta_fm=0x7f0a0223;
        public static final int my_forward_ta_private_program=0x7f0a0224;
        public static final int my_forward_ta_privateradio=0x7f0a0225;
        public static final int my_forward_ta_program=0x7f0a0226;
        public static final int my_forward_ta_speech=0x7f0a0227;
        public static final int my_play=0x7f0a0228;
        public static final int my_private_radio_add_program_error=0x7f0a0229;
        public static final int my_private_radio_add_program_text_value=0x7f0a022a;
        public static final int my_private_radio_add_tag_text_value=0x7f0a022b;
        public static final int my_private_radio_add_title_value=0x7f0a022c;
        public static final int my_private_radio_add_vod_no_value=0x7f0a022d;
        public static final int my_private_radio_change_name_text_value=0x7f0a022e;
        public static final int my_private_radio_control_about=0x7f0a022f;
        public static final int my_private_radio_control_about_hint=0x7f0a0230;
        public static final int my_private_radio_control_change_failed=0x7f0a0231;
        public static final int my_private_radio_control_change_radio_type=0x7f0a0232;
        public static final int my_private_radio_control_change_succ=0x7f0a0233;
        public static final int my_private_radio_control_cover=0x7f0a0234;
        public static final int my_private_radio_control_create=0x7f0a0235;
        public static final int my_private_radio_control_delete=0x7f0a0236;
        public static final int my_private_radio_control_delete_program=0x7f0a0237;
        public static final int my_private_radio_control_more_programme_radio=0x7f0a0238;
        public static final int my_private_radio_control_more_programme_radio_info=0x7f0a0239;
        public static final int my_private_radio_control_my_style=0x7f0a023a;
        public static final int my_private_radio_control_my_style_delete_over=0x7f0a023b;
        public static final int my_private_radio_control_name=0x7f0a023c;
        public static final int my_private_radio_control_name_empty=0x7f0a023d;
        public static final int my_private_radio_control_normal_radio=0x7f0a023e;
        public static final int my_private_radio_control_normal_radio_info=0x7f0a023f;
        public static final int my_private_radio_control_open=0x7f0a0240;
        public static final int my_private_radio_control_program_about=0x7f0a0241;
        public static final int my_private_radio_control_program_about_hint=0x7f0a0242;
        public static final int my_private_radio_control_program_name=0x7f0a0243;
        public static final int my_private_radio_control_select_style=0x7f0a0244;
        public static final int my_private_radio_control_select_style_text=0x7f0a0245;
        public static final int my_private_radio_control_select_type_text=0x7f0a0246;
        public static final int my_private_radio_control_style=0x7f0a0247;
        public static final int my_private_radio_control_tingting_style=0x7f0a0248;
        public static final int my_private_radio_control_title_right_view=0x7f0a0249;
        public static final int my_private_radio_control_title_text_control=0x7f0a024a;
        public static final int my_private_radio_control_title_text_create=0x7f0a024b;
        public static final int my_private_radio_control_title_text_other=0x7f0a024c;
        public static final int my_private_radio_control_type=0x7f0a024d;
        public static final int my_private_radio_create_program=0x7f0a024e;
        public static final int my_private_radio_create_radio=0x7f0a024f;
        public static final int my_private_radio_create_radio_success=0x7f0a0250;
        public static final int my_private_radio_detail_about=0x7f0a0251;
        public static final int my_private_radio_detail_add=0x7f0a0252;
        public static final int my_private_radio_detail_add_vod_failed=0x7f0a0253;
        public static final int my_private_radio_detail_add_vod_success=0x7f0a0254;
        public static final int my_private_radio_detail_control=0x7f0a0255;
        public static final int my_private_radio_detail_delete_vod_failed=0x7f0a0256;
        public static final int my_private_radio_detail_delete_vod_success=0x7f0a0257;
        public static final int my_private_radio_detail_download_all=0x7f0a0258;
        public static final int my_private_radio_detail_edit=0x7f0a0259;
        public static final int my_private_radio_detail_edit_ready=0x7f0a025a;
        public static final int my_private_radio_detail_empty_button=0x7f0a025b;
        public static final int my_private_radio_detail_empty_button_1=0x7f0a025c;
        public static final int my_private_radio_detail_empty_text_1=0x7f0a025d;
        public static final int my_private_radio_detail_empty_text_2=0x7f0a025e;
        public static final int my_private_radio_detail_empty_text_3=0x7f0a025f;
		public static final int umeng_socialize_text_qq_key = 0x7f0a03ec;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f0a03ed;
		public static final int umeng_socialize_text_renren_key = 0x7f0a03ee;
		public static final int umeng_socialize_text_sina_key = 0x7f0a03ef;
		public static final int umeng_socialize_text_tencent_key = 0x7f0a03f0;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f0a03f1;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f0a03f2;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0a03f3;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0a03f4;
		public static final int umeng_socialize_text_tumblr_key = 0x7f0a03f5;
		public static final int umeng_socialize_text_twitter_key = 0x7f0a03f6;
		public static final int umeng_socialize_text_ucenter = 0x7f0a03f7;
		public static final int umeng_socialize_text_unauthorize = 0x7f0a03f8;
		public static final int umeng_socialize_text_visitor = 0x7f0a03f9;
		public static final int umeng_socialize_text_waitting = 0x7f0a03fa;
		public static final int umeng_socialize_text_waitting_message = 0x7f0a03fb;
		public static final int umeng_socialize_text_waitting_qq = 0x7f0a03fc;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f0a03fd;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f0a03fe;
		public static final int umeng_socialize_text_waitting_share = 0x7f0a03ff;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f0a0400;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0a0401;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f0a0402;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0a0403;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f0a0404;
		public static final int umeng_socialize_text_weixin_fav_key = 0x7f0a0405;
		public static final int umeng_socialize_text_weixin_key = 0x7f0a0406;
		public static final int umeng_socialize_text_wenxin_fav = 0x7f0a0407;
		public static final int umeng_socialize_text_whatsapp_key = 0x7f0a0408;
		public static final int umeng_socialize_text_ydnote_key = 0x7f0a0409;
		public static final int umeng_socialize_text_yixin_key = 0x7f0a040a;
		public static final int umeng_socialize_text_yixincircle_key = 0x7f0a040b;
		public static final int umeng_socialize_tip_blacklist = 0x7f0a040c;
		public static final int umeng_socialize_tip_loginfailed = 0x7f0a040d;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0a040e;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0a040f;
		public static final int update_time = 0x7f0a0410;
		public static final int updateing = 0x7f0a0411;
		public static final int updating = 0x7f0a0412;
		public static final int use_2g3g4g_download = 0x7f0a0413;
		public static final int use_camera = 0x7f0a0414;
		public static final int wallpaper = 0x7f0a0415;
		public static final int wednesday = 0x7f0a0416;
		public static final int wednesday1 = 0x7f0a0417;
		public static final int wednesday2 = 0x7f0a0418;
		public static final int well = 0x7f0a0419;
		public static final int xlistview_footer_hint_normal = 0x7f0a041a;
		public static final int xlistview_footer_hint_ready = 0x7f0a041b;
		public static final int xlistview_header_hint_loading = 0x7f0a041c;
		public static final int xlistview_header_hint_normal = 0x7f0a041d;
		public static final int xlistview_header_hint_ready = 0x7f0a041e;
		public static final int xlistview_header_last_time = 0x7f0a041f;
		public static final int yesterday = 0x7f0a0420;
	};

	public static final class raw {
		public static final int beep = 0x7f050000;
		public static final int play = 0x7f050001;
		public static final int play_ing = 0x7f050002;
	}

	public static final class layout {
		public static final int acivity_like_search = 0x7f030000;
		public static final int activity_about_tt = 0x7f030001;
		public static final int activity_active = 0x7f030002;
		public static final int activity_active_list = 0x7f030003;
		public static final int activity_active_success = 0x7f030004;
		public static final int activity_all_second_level = 0x7f030005;
		public static final int activity_anchor_by_area = 0x7f030006;
		public static final int activity_anchor_result = 0x7f030007;
		public static final int activity_app_detail = 0x7f030008;
		public static final int activity_app_store_main = 0x7f030009;
		public static final int activity_batch_add_vod = 0x7f03000a;
		public static final int activity_blogjoin = 0x7f03000b;
		public static final int activity_boke_result = 0x7f03000c;
		public static final int activity_choose_area = 0x7f03000d;
		public static final int activity_comment = 0x7f03000e;
		public static final int activity_detail_album = 0x7f03000f;
		public static final int activity_detail_frequency = 0x7f030010;
		public static final int activity_download_path = 0x7f030011;
		public static final int activity_edit_data = 0x7f030012;
		public static final int activity_favorite = 0x7f030013;
		public static final int activity_favorite_vod = 0x7f030014;
		public static final int activity_fm_add = 0x7f030015;
		public static final int activity_fm_by_abroad = 0x7f030016;
		public static final int activity_fm_by_area = 0x7f030017;
		public static final int activity_fm_by_languages = 0x7f030018;
		public static final int activity_free_flow = 0x7f030019;
		public static final int activity_frequency_set = 0x7f03001a;
		public static final int activity_hardware_config = 0x7f03001b;
		public static final int activity_home_basic_menubar_lay = 0x7f03001c;
		public static final int activity_home_bottom_menu_lay = 0x7f03001d;
		public static final int activity_home_channel = 0x7f03001e;
		public static final int activity_home_play_mask = 0x7f03001f;
		public static final int activity_institution_detail = 0x7f030020;
		public static final int activity_joy_ride = 0x7f030021;
		public static final int activity_joy_ride_setting = 0x7f030022;
		public static final int activity_login = 0x7f030023;
		public static final int activity_main = 0x7f030024;
		public static final int activity_my_collection_radio = 0x7f030025;
		public static final int activity_my_collection_radio_detail = 0x7f030026;
		public static final int activity_my_private_letter = 0x7f030027;
		public static final int activity_my_private_radio_detail01 = 0x7f030028;
		public static final int activity_my_privateradio_front_detail = 0x7f030029;
		public static final int activity_my_privateradio_front_detail01 = 0x7f03002a;
		public static final int activity_my_privateradio_list = 0x7f03002b;
		public static final int activity_myalbum = 0x7f03002c;
		public static final int activity_myfm = 0x7f03002d;
		public static final int activity_mynotice = 0x7f03002e;
		public static final int activity_myprogram = 0x7f03002f;
		public static final int activity_order = 0x7f030030;
		public static final int activity_order_flow = 0x7f030031;
		public static final int activity_order_success = 0x7f030032;
		public static final int activity_play_history = 0x7f030033;
		public static final int activity_playbill = 0x7f030034;
		public static final int activity_player = 0x7f030035;
		public static final int activity_player_anchor = 0x7f030036;
		public static final int activity_player_center = 0x7f030037;
		public static final int activity_player_left = 0x7f030038;
		public static final int activity_player_list = 0x7f030039;
		public static final int activity_player_right = 0x7f03003a;
		public static final int activity_private_radio_result = 0x7f03003b;
		public static final int activity_program_detail = 0x7f03003c;
		public static final int activity_program_detail_head = 0x7f03003d;
		public static final int activity_program_list = 0x7f03003e;
		public static final int activity_radio_central = 0x7f03003f;
		public static final int activity_radio_location = 0x7f030040;
		public static final int activity_radio_net = 0x7f030041;
		public static final int activity_register = 0x7f030042;
		public static final int activity_search = 0x7f030043;
		public static final int activity_search_tag = 0x7f030044;
		public static final int activity_set = 0x7f030045;
		public static final int activity_special_topics = 0x7f030046;
		public static final int activity_special_topics_gridview = 0x7f030047;
		public static final int activity_special_topics_layout = 0x7f030048;
		public static final int activity_special_topics_noteview01 = 0x7f030049;
		public static final int activity_special_topics_noteview02 = 0x7f03004a;
		public static final int activity_splash = 0x7f03004b;
		public static final int activity_style_category = 0x7f03004c;
		public static final int activity_subscribe_add = 0x7f03004d;
		public static final int activity_the_type = 0x7f03004e;
		public static final int activity_topics_list = 0x7f03004f;
		public static final int activity_type_category = 0x7f030050;
		public static final int activity_webview = 0x7f030051;
		public static final int add_radio_area = 0x7f030052;
		public static final int advert_1pic = 0x7f030053;
		public static final int advert_2pics = 0x7f030054;
		public static final int advert_3discs = 0x7f030055;
		public static final int advert_3pics = 0x7f030056;
		public static final int advert_wheel = 0x7f030057;
		public static final int advert_wheel_item = 0x7f030058;
		public static final int album_show_adapter = 0x7f030059;
		public static final int album_show_list = 0x7f03005a;
		public static final int anchor_pop_list_item = 0x7f03005b;
		public static final int anchor_pop_window = 0x7f03005c;
		public static final int app_recomment_wheel = 0x7f03005d;
		public static final int audio_listview_item_01 = 0x7f03005e;
		public static final int avtivity_ablum_detail_head = 0x7f03005f;
		public static final int avtivity_subscribe = 0x7f030060;
		public static final int batch_add_listview_item = 0x7f030061;
		public static final int batch_add_private_fm = 0x7f030062;
		public static final int capture = 0x7f030063;
		public static final int check_net = 0x7f030064;
		public static final int comment_list_item = 0x7f030065;
		public static final int common_init_loading_view = 0x7f030066;
		public static final int common_mini_player = 0x7f030067;
		public static final int cropimage = 0x7f030068;
		public static final int day = 0x7f030069;
		public static final int dialog_center_view_by_my_private_radio = 0x7f03006a;
		public static final int dialog_mini_player_pop = 0x7f03006b;
		public static final int dialog_private_fm_set_up = 0x7f03006c;
		public static final int discover_leixing = 0x7f03006d;
		public static final int download_album_item = 0x7f03006e;
		public static final int download_notification_layout = 0x7f03006f;
		public static final int download_pop = 0x7f030070;
		public static final int error_report_check_dialog = 0x7f030071;
		public static final int feedback = 0x7f030072;
		public static final int fm_by_empty_view = 0x7f030073;
		public static final int follwer_bottom_image = 0x7f030074;
		public static final int forward = 0x7f030075;
		public static final int forward_follwers = 0x7f030076;
		public static final int forwardfollwer_item = 0x7f030077;
		public static final int fragment_blog_music = 0x7f030078;
		public static final int fragment_by_program = 0x7f030079;
		public static final int fragment_download = 0x7f03007a;
		public static final int fragment_fm_by_programme_radio = 0x7f03007b;
		public static final int fragment_home = 0x7f03007c;
		public static final int fragment_home_and_sec_layout = 0x7f03007d;
		public static final int fragment_home_menu = 0x7f03007e;
		public static final int fragment_home_sec_channel = 0x7f03007f;
		public static final int fragment_live_home_pg = 0x7f030080;
		public static final int fragment_live_other_pg = 0x7f030081;
		public static final int fragment_my = 0x7f030082;
		public static final int fragment_program_select = 0x7f030083;
		public static final int fragment_radio = 0x7f030084;
		public static final int fragment_radio_city_hot = 0x7f030085;
		public static final int fragment_radio_city_location = 0x7f030086;
		public static final int frequency_detail_head = 0x7f030087;
		public static final int get_chat_item = 0x7f030088;
		public static final int get_chat_item1 = 0x7f030089;
		public static final int gridview_radio = 0x7f03008a;
		public static final int header_private_radio = 0x7f03008b;
		public static final int header_private_radio01 = 0x7f03008c;
		public static final int help = 0x7f03008d;
		public static final int home_function = 0x7f03008e;
		public static final int institute_detail_head = 0x7f03008f;
		public static final int item_anchor = 0x7f030090;
		public static final int item_anchor_area_list = 0x7f030091;
		public static final int item_by_private_radio_program = 0x7f030092;
		public static final int item_by_program = 0x7f030093;
		public static final int item_choose_area = 0x7f030094;
		public static final int item_common_advert_vs = 0x7f030095;
		public static final int item_common_info_bottom = 0x7f030096;
		public static final int item_common_tags_bottom = 0x7f030097;
		public static final int item_common_title_top = 0x7f030098;
		public static final int item_common_title_top_for_advert = 0x7f030099;
		public static final int item_custom_category = 0x7f03009a;
		public static final int item_download_path = 0x7f03009b;
		public static final int item_fm_by_abroad = 0x7f03009c;
		public static final int item_fm_by_languages = 0x7f03009d;
		public static final int item_fm_by_playbill_radio = 0x7f03009e;
		public static final int item_fm_by_program = 0x7f03009f;
		public static final int item_frequency = 0x7f0300a0;
		public static final int item_grid_home_unlike = 0x7f0300a1;
		public static final int item_grid_like = 0x7f0300a2;
		public static final int item_grid_special_toplics = 0x7f0300a3;
		public static final int item_list_album = 0x7f0300a4;
		public static final int item_list_album_audio = 0x7f0300a5;
		public static final int item_list_anchor = 0x7f0300a6;
		public static final int item_list_app_store_main = 0x7f0300a7;
		public static final int item_list_app_store_main_footer = 0x7f0300a8;
		public static final int item_list_collection_radio_result = 0x7f0300a9;
		public static final int item_list_common_home_channel = 0x7f0300aa;
		public static final int item_list_common_top_tuijian = 0x7f0300ab;
		public static final int item_list_demand_playlist = 0x7f0300ac;
		public static final int item_list_detail_album_intro = 0x7f0300ad;
		public static final int item_list_fans = 0x7f0300ae;
		public static final int item_list_favorite = 0x7f0300af;
		public static final int item_list_foreground_program = 0x7f0300b0;
		public static final int item_list_frequency = 0x7f0300b1;
		public static final int item_list_frequency_intro = 0x7f0300b2;
		public static final int item_list_home_toplist = 0x7f0300b3;
		public static final int item_list_institution_intro = 0x7f0300b4;
		public static final int item_list_live_playlist = 0x7f0300b5;
		public static final int item_list_mini_player = 0x7f0300b6;
		public static final int item_list_myfm = 0x7f0300b7;
		public static final int item_list_order = 0x7f0300b8;
		public static final int item_list_play_history_demand = 0x7f0300b9;
		public static final int item_list_play_history_live = 0x7f0300ba;
		public static final int item_list_player_anchor = 0x7f0300bb;
		public static final int item_list_player_selection = 0x7f0300bc;
		public static final int item_list_player_similar = 0x7f0300bd;
		public static final int item_list_program = 0x7f0300be;
		public static final int item_list_program_audio = 0x7f0300bf;
		public static final int item_list_program_intro = 0x7f0300c0;
		public static final int item_list_radio = 0x7f0300c1;
		public static final int item_list_radio_fm = 0x7f0300c2;
		public static final int item_list_subscribe = 0x7f0300c3;
		public static final int item_list_subscribe_infos = 0x7f0300c4;
		public static final int item_listview_radio = 0x7f0300c5;
		public static final int item_live_list_home = 0x7f0300c6;
		public static final int item_live_list_home_top = 0x7f0300c7;
		public static final int item_live_playing_home_top = 0x7f0300c8;
		public static final int item_live_screen_grid_city = 0x7f0300c9;
		public static final int item_live_screen_list_date = 0x7f0300ca;
		public static final int item_myfavoritevod = 0x7f0300cb;
		public static final int item_pager_image = 0x7f0300cc;
		public static final int item_priavte_radio_info = 0x7f0300cd;
		public static final int item_private_radio = 0x7f0300ce;
		public static final int item_private_radio_empty = 0x7f0300cf;
		public static final int item_private_radio_list = 0x7f0300d0;
		public static final int item_private_radio_list01 = 0x7f0300d1;
		public static final int item_private_radio_result = 0x7f0300d2;
		public static final int item_program_select = 0x7f0300d3;
		public static final int item_radio_radiogridview = 0x7f0300d4;
		public static final int item_recommend_list_radio = 0x7f0300d5;
		public static final int item_search_by_album = 0x7f0300d6;
		public static final int item_search_clear_btn = 0x7f0300d7;
		public static final int item_search_help = 0x7f0300d8;
		public static final int item_search_normal = 0x7f0300d9;
		public static final int item_search_radio = 0x7f0300da;
		public static final int item_search_subscribe = 0x7f0300db;
		public static final int item_shakedialog_array = 0x7f0300dc;
		public static final int item_top_radio = 0x7f0300dd;
		public static final int letter_chat_item = 0x7f0300de;
		public static final int level_item = 0x7f0300df;
		public static final int list_app_store_main_footer = 0x7f0300e0;
		public static final int live_common_screen_view = 0x7f0300e1;
		public static final int loading = 0x7f0300e2;
		public static final int lockscreen_main = 0x7f0300e3;
		public static final int meg_notify = 0x7f0300e4;
		public static final int menu_listview_item = 0x7f0300e5;
		public static final int music_radio_fragment = 0x7f0300e6;
		public static final int my_foreground_info = 0x7f0300e7;
		public static final int my_forward_list_item = 0x7f0300e8;
		public static final int my_radio_gridview01 = 0x7f0300e9;
		public static final int myauthentiction = 0x7f0300ea;
		public static final int no_network = 0x7f0300eb;
		public static final int notification = 0x7f0300ec;
		public static final int notification_expanded = 0x7f0300ed;
		public static final int online_error = 0x7f0300ee;
		public static final int player_more = 0x7f0300ef;
		public static final int privacy_settings = 0x7f0300f0;
		public static final int program_popuwindow_layout = 0x7f0300f1;
		public static final int pull_to_refresh_header_horizontal = 0x7f0300f2;
		public static final int pull_to_refresh_header_vertical = 0x7f0300f3;
		public static final int push_dialog = 0x7f0300f4;
		public static final int rate = 0x7f0300f5;
		public static final int reset_code = 0x7f0300f6;
		public static final int search_by_empty_view = 0x7f0300f7;
		public static final int search_forward_follwers = 0x7f0300f8;
		public static final int setcode = 0x7f0300f9;
		public static final int shake_show_dialog = 0x7f0300fa;
		public static final int subscribe_menu_popwindow = 0x7f0300fb;
		public static final int subscribe_type_item = 0x7f0300fc;
		public static final int takephoto_pop = 0x7f0300fd;
		public static final int time_sleep = 0x7f0300fe;
		public static final int time_sleep_item = 0x7f0300ff;
		public static final int title_flow_indicator = 0x7f030100;
		public static final int title_flow_indicator_v2 = 0x7f030101;
		public static final int tt_alert_dialog = 0x7f030102;
		public static final int tt_alert_progress_dialog = 0x7f030103;
		public static final int tt_basic_titlebar_lay = 0x7f030104;
		public static final int tt_category = 0x7f030105;
		public static final int tt_category_item = 0x7f030106;
		public static final int tt_common_title_01 = 0x7f030107;
		public static final int tt_common_title_02 = 0x7f030108;
		public static final int tt_home_pop = 0x7f030109;
		public static final int tt_progress_dialog = 0x7f03010a;
		public static final int tt_select_dialog = 0x7f03010b;
		public static final int tt_select_dialog_item = 0x7f03010c;
		public static final int tt_select_dialog_multichoice = 0x7f03010d;
		public static final int tt_select_dialog_singlechoice = 0x7f03010e;
		public static final int tt_select_titlebar = 0x7f03010f;
		public static final int umeng_fb_activity_conversation = 0x7f030110;
		public static final int umeng_fb_audio_dialog = 0x7f030111;
		public static final int umeng_fb_contact = 0x7f030112;
		public static final int umeng_fb_contact_spinner = 0x7f030113;
		public static final int umeng_fb_fragment = 0x7f030114;
		public static final int umeng_fb_image_dialog = 0x7f030115;
		public static final int umeng_fb_input_contact = 0x7f030116;
		public static final int umeng_fb_input_conversation = 0x7f030117;
		public static final int umeng_fb_input_conversation_audio = 0x7f030118;
		public static final int umeng_fb_reply_item_audio = 0x7f030119;
		public static final int umeng_fb_reply_item_image = 0x7f03011a;
		public static final int umeng_fb_reply_item_text = 0x7f03011b;
		public static final int umeng_fb_welcome_item = 0x7f03011c;
		public static final int umeng_socialize_base_alert_dialog = 0x7f03011d;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f03011e;
		public static final int umeng_socialize_failed_load_page = 0x7f03011f;
		public static final int umeng_socialize_full_alert_dialog = 0x7f030120;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f030121;
		public static final int umeng_socialize_full_curtain = 0x7f030122;
		public static final int umeng_socialize_oauth_dialog = 0x7f030123;
		public static final int umeng_socialize_post_share = 0x7f030124;
		public static final int umeng_socialize_shareboard_item = 0x7f030125;
		public static final int umeng_socialize_simple_spinner_item = 0x7f030126;
		public static final int umeng_socialize_titile_bar = 0x7f030127;
		public static final int view_home_unlike_dialog = 0x7f030128;
		public static final int xlistview_footer = 0x7f030129;
		public static final int xlistview_header = 0x7f03012a;
	}

	public static final class id {
		public static final int InputMethodLayout = 0x7f09005a;
		public static final int activity_fm_by_network_root = 0x7f09019f;
		public static final int activity_fm_hot_empty = 0x7f090343;
		public static final int activity_level_flayout = 0x7f090032;
		public static final int activity_level_listView = 0x7f090033;
		public static final int activity_nativereceiver_root = 0x7f09019d;
		public static final int activity_radio_central_no_data = 0x7f09019c;
		public static final int activity_the_central_root = 0x7f090198;
		public static final int add_nation = 0x7f0900f6;
		public static final int add_radio_area_img = 0x7f090200;
		public static final int add_radio_area_text = 0x7f0901ff;
		public static final int agreement_linear = 0x7f0901a8;
		public static final int album = 0x7f09055a;
		public static final int album_List_LineraLayout = 0x7f090220;
		public static final int album_by_boke_layout = 0x7f09004f;
		public static final int album_by_boke_option_hot = 0x7f090053;
		public static final int album_by_boke_option_new = 0x7f090052;
		public static final int album_by_boke_option_recommend = 0x7f090051;
		public static final int album_by_boke_options = 0x7f090050;
		public static final int album_file_size = 0x7f090223;
		public static final int album_infos_line = 0x7f090498;
		public static final int album_show_Linear = 0x7f09022b;
		public static final int album_show_b = 0x7f090225;
		public static final int album_show_delete = 0x7f090221;
		public static final int album_show_list_linearL = 0x7f090228;
		public static final int album_show_name = 0x7f090222;
		public static final int album_show_order = 0x7f09022c;
		public static final int album_time = 0x7f090224;
		public static final int alertTitle = 0x7f090599;
		public static final int anchor_left_listview = 0x7f090035;
		public static final int anchor_right_slistview = 0x7f090037;
		public static final int anchor_right_top_text = 0x7f090036;
		public static final int another_Relativelayout = 0x7f090356;
		public static final int another_promt_image = 0x7f090357;
		public static final int another_voice_imag = 0x7f090358;
		public static final int appStoreList = 0x7f090042;
		public static final int appStore_gridView = 0x7f090502;
		public static final int appStore_gv_line = 0x7f090407;
		public static final int appStore_gv_view = 0x7f090406;
		public static final int app_content = 0x7f090405;
		public static final int app_detail_down = 0x7f09003a;
		public static final int app_detail_down_daxiao = 0x7f09003e;
		public static final int app_detail_down_num = 0x7f09003d;
		public static final int app_detail_img = 0x7f090039;
		public static final int app_detail_intro = 0x7f090041;
		public static final int app_detail_name = 0x7f09003b;
		public static final int app_detail_version = 0x7f09003c;
		public static final int app_down = 0x7f090401;
		public static final int clickRemove=2131296274;	//删除点击区域
		public static final int flingRemove=2131296275;	//删除滑动区域
		public static final int auto_focus=2131296256;	//自动聚焦
		public static final int decode=2131296257;	//解码
		public static final int decode_failed=2131296258;	//解码失败
		public static final int decode_succeeded=2131296259;	//解码成功
		public static final int encode_failed=2131296260;	//编码失败
		public static final int encode_succeeded=2131296261;	//编码成功
		public static final int favorite_radio_sort=2131296262;
		public static final int gridview=2131296263;
		public static final int disabled=2131296280;	//单/双面滑动
		public static final int both=2131296279;	//单/双面滑动
		public static final int flip=2131296286;	//Flip动画
		public static final int img_active=2131296303;
		public static final int grid_like=2131296292;//我喜欢的
		public static final int img_tt_icon=2131296294;
		public static final int edit_phone=2131296298;// 联系电话
		public static final int edit_get_code=2131296299;
		public static final int home_top_layout=2131296446;
		public static final int home_viewpager=2131296448;
		public static final int btn_toTop1=2131296449;
		public static final int home_bottom_layout=2131296447;// 底部
		public static final int bottom_bar_tab=2131296450;// 底部
		public static final int bottom_bar_tab_1=2131296451;// 底部
		public static final int bottom_bar_tab_2=2131296452;// 底部
		public static final int bottom_bar_tab_3=2131296453;// 底部
		public static final int bottom_bar_tab_4=2131296454;// 底部
		public static final int bottom_bar_tab_5=2131296455;// 底部
		public static final int channel_layout=2131296456;// 频道点击
		public static final int horizontal_view=2131296457;
		public static final int horizontal_content_view=2131296458;
		public static final int home_add_layout=2131296459;
		public static final int home_add=2131296460;
		public static final int home_tip_layout=2131296461;
		public static final int home_no_net_layout=2131296464;// 暂无网络
		public static final int home_tip_message=2131296988;
		public static final int grid_view=2131296732;
		public static final int comment_layout=2131296736;// 评论
		public static final int comment_icon=2131296737;
		public static final int comment_text=2131296738;
		public static final int comment_voice=2131296348;//语音
		public static final int comment_press_tape=2131296349;
		public static final int comment_editText=2131296350;
		public static final int comment_bottom_send=2131296351;
		public static final int comment_no_data=2131296352;
		public static final int comment_prompt_linearlayout=2131296353;
		public static final int comment_timeshort=2131296355;
		public static final int comment_progress=2131296356;
		public static final int comment_second_relativelayout=2131296357;
		public static final int comment_second_num=2131296358;
		public static final int comment_second=2131296359;
		public static final int comment_prompt_text=2131296360;
		public static final int comment_listview=2131296347;
		public static final int comment_inputing=2131296354;
		public static final int date_day=2131296896;
		public static final int fl_live_pg=2131297001;
		public static final int favorite_layout=2131296735;
		public static final int comment_audio_text=2131296880;// 评论 文字
		public static final int comment_RelativeLayout01=2131296868;
		public static final int check_net_view=2131296865;
		public static final int check_net_message=2131296866;
		public static final int check_net_close=2131296867;
		public static final int favorite_speech_delete=2131296869;
		public static final int comment_item_face_url=2131296870;// 评论头像
		public static final int comment_item_title=2131296872;
		public static final int comment_item_peaktext=2131296873;
		public static final int comment_Relativelayout=2131296874;
		public static final int comment_voice_promt_image=2131296875;
		public static final int comment_voice_promt_second=2131296876;
		public static final int comment_voice_imag=2131296877;
		public static final int comment_two_linearLayout=2131296878;
		public static final int comment_reply=2131296879;
		public static final int comment_time=2131296881;
		public static final int comment_item_more=2131296882;
		
		public static final int dis3_image1=2131296784;
		public static final int dis3_title1=2131296785;
		public static final int dis3_image2=2131296786;
		
		
		public static final int dis3_title2=2131296787;
		public static final int dis3_image3=2131296788;
		public static final int dis3_title3=2131296789;
		public static final int gallery_image=2131296799;//滚动图view
		public static final int channel_sec_layout=2131296794;
		public static final int channel_sec_tag=2131296777;
		
		public static final int enter_album=2131296809;
		public static final int delete_my_style_over_btn=2131296754;
		public static final int audio_listview_item_name=2131296818;
		public static final int chk_set_down=2131296714;
		public static final int cache_num=2131296716;//缓存长度
		public static final int img_subscribe_add=2131296849;//添加点击
		public static final int batch_add_vod_layout=2131296324;
		public static final int batch_add_vod_all=2131296325;
		public static final int batch_add_vod_to=2131296326;
		public static final int batch_add_vod_listview=2131296323;
		public static final int batch_add_layout=2131296860;
		public static final int batch_add_to=2131296862;
		public static final int batch_all=2131296861;
		public static final int batch_add_item_layout=2131296854;
		public static final int batch_add_item_checkd=2131296855;
		public static final int batch_add_item_time=2131296858;
		public static final int batch_add_item_title=2131296856;
		public static final int batch_add_item_playnum=2131296857;
		public static final int batch_add_listview=2131296859;
		public static final int blog_music_no_network=2131296957;
		
		//市区选择activity
		public static final int choose_area_title_layout=2131296342;
		public static final int choose_area_title=2131296343;
		public static final int choose_area_dialog=2131296344;
		public static final int choose_area_sidrbar=2131296345;
		public static final int comm_listview_item_live=2131297222;
				
				public static final int discover_leixing_gridView=2131296913;
				/**发现*/
				public static final int discs3_layout=2131296783;
				//下载管理
				public static final int download_flag_LinearLayout=2131296817;
				public static final int download_flag_textview=2131296820;
				public static final int download_flag_ImageView=2131296823;
				public static final int download_elete_LinearLayout=2131296824;
				public static final int download_flag=2131296822;
				public static final int detail_program_item_order=2131296658;
				public static final int download_album_list=2131296806;	//ablum list
				public static final int img_detail=2131296826;
				public static final int img_detail_ablum=2131296827;
				public static final int include_detail_ablum_title=2131296363;
				public static final int include_detail_program_title=2131296636;
				public static final int img_detail_program=2131296642;
				public static final int img_detail_program_icon=2131296643;
				public static final int img_drown_arrow=2131296645;
				public static final int idenview_detail_program_creater=2131296644;
				public static final int edt_reset_password=2131297663;
				public static final int img_detail_album_order=2131296843;
				public static final int identview_album_performer=2131296828;
				public static final int download_album_line =2131296807;
				public static final int download_linearLayout =2131296964;
				public static final int img_item_album_name =2131296914;
				public static final int download_show_progress =2131296821;
				public static final int download_use_space =2131296977;
				public static final int downloadNum =2131296967;
				public static final int download_progressBar =2131296975;
				public static final int downloading =2131296966;
				public static final int download_suspend_linearLayout =2131296969;	//暂停当前下载
				public static final int download_all_start =2131296970;
				public static final int download_all_Textview =2131296971;
				public static final int download_listview =2131296974;
				public static final int download_clear =2131296972;
				public static final int download_delete =2131296973;
				public static final int download_all_delete =2131296923;
				public static final int download_progressBar1 =2131296819;
				
				
				public static final int fm_by_area_title_layout =2131297094;
				public static final int home_channel_empty =2131296706;
				public static final int img_ic =2131297260;
				public static final int img_select_icon =2131297259;
				public static final int img =2131297263;
				public static final int dialog_ceter_view_edit_private_radio_text =2131296898;
				public static final int img_my_set_head =2131297019;//我的
				public static final int img_my_level =2131297020;//我的
				public static final int home_pop_comment_layout =2131297731;
				public static final int cover  =2131297625;
				public static final int container  =2131296320;
				public static final int body  =2131297733;
				public static final int category_name  =2131297712;
				public static final int home_pop_favorite_layout  =2131297727;
				public static final int home_pop_download_layout  =2131297729;
				public static final int home_pop_download_layout_center =2131297730;
				public static final int home_pop_close_view =2131297732;
				
				
				public static final int  btn_area_txt  =2131297005;
				public static final int  btn_all_txt   =2131297006;
				public static final int  btn_screen_txt  =2131297008;
				public static final int  btn_screen_txt_icon  =2131297009;
				public static final int  btn_screen_week_txt  =2131297010;
				
				
				public static final int img_myfm_detail     =2131297325;
				public static final int institute_detail_line    =2131297343;
				
				public static final int detail_radio_frequency_rela     =2131297105;
				
				public static final int grdView_my_radio     =2131297123;
				
				public static final int  dialog_add_title_text_value  =2131296897;
				public static final int  btn_favorite_space  =2131297327;

				public static final int frequency_detail_tab_layout_01  =2131297100;
				public static final int frequency_detail_tab_line  =2131297104;
				public static final int  fm_by_area_option_hot=2131296423;

				public static final int  img_my_program=2131297042;
				
				public static final int img_item_program_pic  =2131297394;

		public static final int app_down_daxiao=2131297284;
		public static final int app_down_num=2131297283;
		public static final int app_img=2131297280;
		public static final int app_lv_layout=2131297279;
		public static final int app_name=2131297282;
		public static final int app_wheelLayout=2131296319;
		public static final int backward=2131297630;
		public static final int btn=2131296489;
		public static final int btn_close=2131297713;
		public static final int btn_favorite_clear=2131296401;
		public static final int btn_getcode=2131296677;
		public static final int btn_next=2131296679;
		public static final int btn_register=2131297665;
		public static final int btn_set_getout=2131296730;
		public static final int btn_update_create_radio=2131296514;
		public static final int button1=2131297699;
		public static final int button2=2131297703;
		public static final int button2_line=2131297702;
		public static final int button3=2131297701;
		public static final int button3_line=2131297700;
		public static final int buttonPanel=2131297696;
		public static final int buttons=2131297629;
		public static final int channel_frameLayout=2131296986;
		public static final int chk_advert=2131296710;
		public static final int chk_lock_open=2131296721;
		public static final int chk_push_open=2131296723;
		public static final int chk_set_play=2131296712;
		public static final int choose_area_name=2131297207;
		public static final int choose_area_sort_key=2131297206;
		public static final int collect_comment_listview=2131296515;
		public static final int collect_comment_textview=2131296516;
		public static final int container_bottom_layout=2131297709;
		public static final int container_top_layout=2131297708;
		public static final int content=2131296582;
		public static final int contentPanel=2131297691;
		public static final int content_lay=2131297710;
		public static final int content_layout=2131296733;
		public static final int create_my_prgoram_btn=2131296663;
		public static final int create_my_private_radio_btn=2131296555;
		public static final int custom=2131297695;
		public static final int customPanel=2131297694;
		public static final int custom_delete_item=2131297227;
		public static final int custom_select_item_ready=2131297226;
		public static final int custom_select_text_item=2131297225;
		public static final int delete_my_private_radio_audio=2131297458;
		public static final int delete_my_style_btn=2131296753;
		public static final int detail_frequency_count_layout_play=2131297106;
		public static final int detail_frequency_favorite=2131297098;
		public static final int detail_frequency_performer=2131297097;
		public static final int detail_institution_message=2131297176;
		public static final int detail_radio_frequency_date=2131297107;
		public static final int detail_radio_frequency_intro_layout=2131297335;
		public static final int detail_radio_institution_intro_layout=2131297339;
		public static final int detail_tab_line=2131296377;
		public static final int dialog_set_up_closed=2131296910;
		public static final int dialog_set_up_fm=2131296911;
		public static final int dialog_set_up_program=2131296912;
		public static final int discard=2131296895;
		public static final int down_path_line=2131296383;
		public static final int download_add_more_icon=2131296810;
		public static final int download_album=2131296965;
		public static final int download_line_01=2131296968;
		public static final int download_no_data=2131296979;
		public static final int download_surplus_space=2131296978;
		public static final int edit_signatrue=2131296389;
		public static final int editcancle=2131297675;
		public static final int edt_add_myradio=2131296498;
		public static final int edt_add_radio_desc=2131296500;
		public static final int edt_add_radio_load=2131296499;
		public static final int edt_edit_setname=2131296387;
		public static final int edt_edit_setuserid=2131296391;
		public static final int edt_pass=2131296486;
		public static final int edt_phone=2131296485;
		public static final int edt_phone_num=2131296674;
		public static final int edt_set_code=2131296678;
		public static final int edt_setcode_nickname=2131297660;
		public static final int edt_setcode_password=2131297661;
		public static final int empty_data_message=2131297003;
		public static final int empty_data_view=2131296993;
		public static final int error_report_agree=2131296927;
		public static final int error_report_cancel=2131296928;
		public static final int exception_context=2131296925;
		public static final int exception_scroll_view=2131296924;
		public static final int fans_center_num=2131297316;
		public static final int fans_center_title=2131297315;
		public static final int fans_left_icon=2131297313;
		public static final int fans_right_view=2131297314;
		public static final int fb_reply_item_view_line=2131297760;
		public static final int fb_reply_item_view_tag=2131297759;
		public static final int finish_or_sort=2131297714;
		public static final int fl_inner=2131297646;
		public static final int flayout_album_detail=2131296825;
		public static final int flayout_detail_program=2131296641;
		public static final int flayout_my_left_layout=2131297018;
		public static final int fm_by_abroad_left_bottom_text=2131297234;
		public static final int fm_by_abroad_left_center_text=2131297233;
		public static final int fm_by_abroad_left_top_text=2131297232;
		public static final int fm_by_abroad_right_collect_iamgeview=2131297231;
		public static final int fm_by_area_option_area=2131296422;
		public static final int fm_by_area_options=2131296421;
		public static final int fm_by_languages_left_bottom_text=2131297238;
		public static final int fm_by_languages_left_center_text=2131297237;
		public static final int fm_by_languages_left_top_text=2131297236;
		public static final int fm_by_languages_right_collect_iamgeview=2131297235;
		public static final int fm_by_playbill_option_all=2131296578;
		public static final int fm_by_playbill_option_recommended=2131296577;
		public static final int fm_by_playbill_options=2131296576;
		public static final int fm_by_playbill_radio_left_bottom_text=2131297243;
		public static final int fm_by_playbill_radio_left_center_text=2131297242;
		public static final int fm_by_playbill_radio_left_top_text=2131297241;
		public static final int fm_by_playbill_radio_right_collect_iamgeview=2131297240;
		public static final int fm_by_program_sort_area_key=2131297246;
		public static final int fm_by_program_sort_area_layout=2131297245;
		public static final int fm_by_program_sort_key=2131297244;
		public static final int fm_by_programme_radio_title=2131296985;
		public static final int fm_by_programme_radio_title_layout=2131296984;
		public static final int fm_by_the_central_fm_title=2131296667;
		public static final int fm_by_the_central_fm_title_layout=2131296666;
		public static final int fm_playbill_radio_sort_key=2131297239;
		public static final int follwer_bottom_image=2131296929;
		public static final int follwer_bottom_textView=2131296930;
		public static final int follwer_image_list=2131296948;
		public static final int forward=2131296598;
		public static final int forwardFollwer_Url=2131296951;
		public static final int forwardFollwer_flag=2131296950;
		public static final int forwardFollwer_letter=2131296949;
		public static final int forwardFollwer_title=2131296952;
		public static final int forwardListView_choose=2131296943;
		public static final int forward_bottom_editText=2131296938;
		public static final int forward_bottom_imageView=2131296937;
		public static final int forward_bottom_send=2131296939;
		public static final int forward_delete_item=2131297608;
		public static final int forward_dialog=2131296946;
		public static final int forward_follwer_clear_btn=2131296941;
		public static final int forward_linearlayout=2131296936;
		public static final int forward_sidrbar=2131296947;
		public static final int forward_title=2131296945;
		public static final int forward_title_layout=2131296944;
		public static final int forword_content_content=2131297615;
		public static final int forword_content_title=2131297614;
		public static final int forword_head_img=2131297613;
		public static final int forword_pingjia=2131297611;
		public static final int forword_time=2131297610;
		public static final int forword_type=2131297609;
		public static final int fragment_fm_by_area_root=2131297092;
		public static final int fragment_fm_by_hot=2131297089;
		public static final int fragment_radio_llayout=2131297086;
		public static final int frequency_detail_rela01=2131297096;
		public static final int frequency_person_num=2131297255;
		public static final int frequency_select_option_center=2131297102;
		public static final int frequency_select_option_left=2131297101;
		public static final int frequency_select_option_right=2131297103;
		public static final int frequency_top_name=2131297254;
		public static final int frompic=2131297674;
		public static final int get_chat_another=2131297109;
		public static final int get_chat_another_text=2131297113;
		public static final int get_chat_flag=2131297121;
		public static final int get_chat_own=2131297114;
		public static final int get_chat_text=2131297120;
		public static final int get_chat_time=2131297108;
		public static final int goto_home=2131296478;
		public static final int goto_set_bluetooth=2131296477;
		public static final int goto_set_mhz=2131296474;
		public static final int group_favorite=2131296393;
		public static final int group_fm_add=2131296408;
		public static final int group_my_collection_radio=2131296492;
		public static final int home_channel_ends=2131297299;
		public static final int home_channel_layout=2131296995;
		public static final int home_channel_option_hot=2131296999;
		public static final int home_channel_option_new=2131296998;
		public static final int home_channel_option_recommend=2131296997;
		public static final int home_channel_options=2131296996;
		public static final int home_function_llayout=2131297159;
		public static final int home_listview=2131296990;
		public static final int home_listview_item_live=2131297293;
		public static final int icon=2131297688;
		public static final int image=2131296490;
		public static final int image_coverUrl=2131297295;
		public static final int image_left=2131296441;
		public static final int image_right=2131296442;
		public static final int image_vs=2131297213;
		public static final int img_ablum_audio_down=2131297273;
		public static final int img_activity_area_icon=2131297068;
		public static final int img_add_languge_image=2131296506;
		public static final int img_add_nation_image=2131296503;
		public static final int img_add_type_image=2131296509;
		public static final int img_agree=2131296681;
		public static final int img_anchor=2131297274;
		public static final int img_approved_radio_subscribe=2131297288;
		public static final int img_blogjoin_member=2131296330;
		public static final int img_blogjoin_phone=2131296328;
		public static final int img_blogjoin_upAudio=2131296332;
		public static final int img_bluetooth_set=2131297063;
		public static final int img_clear=2131296676;
		public static final int img_clear_arrow=2131296717;
		public static final int img_down_load_arrow=2131296719;
		public static final int img_edit_head=2131296385;
		public static final int img_favorite_album=2131297318;
		public static final int img_favorite_delete=2131297317;
		public static final int img_fm_add_area_img=2131296417;
		public static final int img_foreground_deldete=2131296920;
		public static final int img_free_flow=2131297066;
		public static final int img_frequency_detail=2131297334;
		public static final int img_home_function_line1=2131297163;
		public static final int img_home_function_line2=2131297167;
		public static final int img_home_function_line3=2131297171;
		public static final int img_item_ablum_arrow=2131297266;
		public static final int img_item_program_play=2131297396;
		public static final int img_item_radiogv=2131297500;
		public static final int img_meg_notify=2131297564;
		public static final int img_meg_notify_llayout=2131297563;
		public static final int img_musicfm=2131297165;
		public static final int img_my_album=2131297048;
		public static final int img_my_arrow=2131297021;
		public static final int img_my_auth=2131297076;
		public static final int img_my_boke=2131297045;
		public static final int img_my_collection_radio=2131297079;
		public static final int img_my_favorite=2131297032;
		public static final int img_my_letter=2131297050;
		public static final int img_my_like=2131297056;
		public static final int img_my_name_level=2131297024;
		public static final int img_my_nologin_head=2131297013;
		public static final int img_my_notice=2131297074;
		public static final int img_my_play=2131297038;
		public static final int img_my_set=2131297081;
		public static final int img_my_sub=2131297034;
		public static final int img_my_sweep=2131297061;
		public static final int img_myfm=2131297036;
		public static final int img_myfm_add=2131297362;
		public static final int img_myfm_delete=2131297356;
		public static final int img_myfm_img=2131297355;
		public static final int img_myfm_sort=2131297361;
		public static final int img_onlive=2131297161;
		public static final int img_order_delete=2131297363;
		public static final int img_order_icon=2131297364;
		public static final int img_order_message=2131297054;
		public static final int img_podcast=2131297173;
		public static final int img_qq_bg=2131296484;
		public static final int img_red=2131297052;
		public static final int img_right_arrow=2131297051;
		public static final int img_sina_bg=2131296482;
		public static final int img_subscribe=2131297169;
		public static final int img_subscribe_delete=2131297421;
		public static final int img_subscribe_download=2131297430;
		public static final int img_subscribe_edit=2131296846;
		public static final int img_subscribe_icon=2131297422;
		public static final int img_subscribe_more=2131297431;
		public static final int img_subscribe_point=2131297425;
		public static final int img_subscribe_selected=2131297426;
		public static final int img_timer_closed=2131297059;
		public static final int img_title_icon=2131296426;
		public static final int include_frequncy_title=2131296371;
		public static final int include_institution_title=2131296468;
	}

	public static final class drawable {
		public static final int comment_peak=0x7f020063;
        public static final int comment_peaked=0x7f020064;
        public static final int comment_prompt=0x7f020065;
        public static final int comment_reply=0x7f020066;
        public static final int comment_selector=0x7f020067;
        public static final int comment_shape_1=0x7f020068;
        public static final int comment_shape_2=0x7f020069;
        public static final int comment_special_1=0x7f02006a;
        public static final int comment_special_2=0x7f02006b;
        public static final int comment_special_3=0x7f02006c;
        public static final int comment_voice_image=0x7f02006d;
        public static final int comment_voice_image_1=0x7f02006e;
        public static final int comment_voice_image_2=0x7f02006f;
        public static final int comment_voice_image_3=0x7f020070;
        public static final int comment_voice_text1=0x7f020071;
        public static final int common_order_u=0x7f020072;
        public static final int common_progress_horizontal=0x7f020073;
        public static final int culture_nomal=0x7f020074;
        public static final int culture_pressed=0x7f020075;
        public static final int dash_line=0x7f020076;
        public static final int default_ptr_flip=0x7f020077;
        public static final int default_ptr_rotate=0x7f020078;
        public static final int delete_custom_btn=0x7f020079;
        public static final int delete_my_sytle_button=0x7f02007a;
        public static final int detail_album_download=0x7f02007b;
        public static final int detail_order_d=0x7f02007c;
        public static final int detail_person=0x7f02007d;
        public static final int detail_top_bg=0x7f02007e;
        public static final int dialog_button_center=0x7f02007f;
        public static final int dialog_button_left=0x7f020080;
        public static final int dialog_button_one=0x7f020081;
        public static final int dialog_button_right=0x7f020082;
        public static final int dialog_custom_checkbox_bg=0x7f020083;
        public static final int dialog_load_center_image=0x7f020084;
        public static final int dialog_pull_center_image=0x7f020085;
        public static final int dialog_rectangle=0x7f020086;
        public static final int dialog_rectangle_bottom=0x7f020087;
        public static final int dialog_rectangle_center=0x7f020088;
        public static final int dialog_rectangle_top=0x7f020089;
        public static final int dingyue=0x7f02008a;
        public static final int dis3_bg=0x7f02008b;
        public static final int disagree=0x7f02008c;
        public static final int dotty_line=0x7f02008d;
        public static final int down_arrow=0x7f02008e;
        public static final int download_add_more=0x7f02008f;
        public static final int download_album_delete=0x7f020090;
        public static final int download_all_clear=0x7f020091;
        public static final int download_all_start=0x7f020092;
        public static final int download_all_start_1=0x7f020093;
        public static final int download_all_suspend=0x7f020094;
        public static final int download_background=0x7f020095;
        public static final int download_background_left_color=0x7f020096;
        public static final int download_background_num=0x7f020097;
        public static final int download_background_right_color=0x7f020098;
        public static final int download_delete=0x7f020099;
        public static final int download_download=0x7f02009a;
        public static final int download_fail=0x7f02009b;
        public static final int download_icon=0x7f02009c;
        public static final int download_progress_style=0x7f02009d;
        public static final int download_start=0x7f02009e;
        public static final int download_suspend=0x7f02009f;
        public static final int download_text_color=0x7f0200a0;
        public static final int downloadnum=0x7f0200a1;
        public static final int dx_new_tips_small=0x7f0200a2;
        public static final int each_follow=0x7f0200a3;
        public static final int edit_backgroud=0x7f0200a4;
        public static final int edit_info=0x7f0200a5;
        public static final int exit_bt=0x7f0200a6;
        public static final int fans=0x7f0200a7;
        public static final int fans_add=0x7f0200a8;
        public static final int favorite=0x7f0200a9;
        public static final int favorite_background=0x7f0200aa;
        public static final int favorite_list_item_selector=0x7f0200ab;
        public static final int favorited_background=0x7f0200ac;
        public static final int fm=0x7f0200ad;
        public static final int follwer_not_select=0x7f0200ae;
        public static final int follwer_selected=0x7f0200af;
        public static final int follwers=0x7f0200b0;
        public static final int forward01=0x7f0200b1;
        public static final int forward_alpha_layer=0x7f0200b2;
        public static final int forward_delete=0x7f0200b3;
        public static final int forward_search=0x7f0200b4;
        public static final int forward_selectbar_background=0x7f0200b5;
        public static final int frequency_right_arrow=0x7f0200b6;
        public static final int fun_nomal=0x7f0200b7;
        public static final int fun_pressed=0x7f0200b8;
        public static final int gaoxiao_nomal=0x7f0200b9;
        public static final int gaoxiao_pressed=0x7f0200ba;
        public static final int gradient=0x7f0200bb;
        public static final int hardware_conf_btn_bg_pressed=0x7f0200bc;
        public static final int home_channel_ends_bg=0x7f0200bd;
        public static final int home_channel_options_text_color_bg=0x7f0200be;
        public static final int home_close_tip_normal=0x7f0200bf;
        public static final int home_close_tip_pressed=0x7f0200c0;
        public static final int home_fm_pressed=0x7f0200c1;
        public static final int home_function_musicfm=0x7f0200c2;
        public static final int home_function_onlive=0x7f0200c3;
        public static final int home_function_podcast=0x7f0200c4;
        public static final int home_function_subscribe=0x7f0200c5;
        public static final int home_play_mask_icon=0x7f0200c6;
        public static final int home_search=0x7f0200c7;
        public static final int home_sec_channel_selector=0x7f0200c8;
        public static final int home_silde_icon_album=0x7f0200c9;
        public static final int home_silde_icon_boke=0x7f0200ca;
        public static final int home_silde_icon_fm=0x7f0200cb;
        public static final int home_silde_icon_program=0x7f0200cc;
        public static final int home_silde_icon_special=0x7f0200cd;
        public static final int home_silde_icon_url=0x7f0200ce;
        public static final int home_silde_icon_userfm=0x7f0200cf;
        public static final int home_silde_icon_zhubo=0x7f0200d0;
        public static final int home_silde_point_normal=0x7f0200d1;
        public static final int home_silde_point_pressed=0x7f0200d2;
        public static final int home_tip_close_selector=0x7f0200d3;
        public static final int home_toplist_tuijian=0x7f0200d4;
        public static final int home_unlike_bg=0x7f0200d5;
        public static final int home_unlike_bg_top=0x7f0200d6;
        public static final int home_unlike_btn_bg_pressed=0x7f0200d7;
        public static final int home_unlike_btn_bg_selector=0x7f0200d8;
        public static final int home_unlike_item_pressed=0x7f0200d9;
        public static final int home_unlike_item_selector=0x7f0200da;
        public static final int ic_active_success=0x7f0200db;
        public static final int ic_all_down_nomal=0x7f0200dc;
        public static final int ic_all_no_down_nomal=0x7f0200dd;
        public static final int ic_appstore=0x7f0200de;
        public static final int ic_blog=0x7f0200df;
        public static final int ic_blog_add=0x7f0200e0;
        public static final int ic_clear=0x7f0200e1;
        public static final int ic_comment=0x7f0200e2;
        public static final int ic_comment_num=0x7f0200e3;
        public static final int ic_common_add=0x7f0200e4;
        public static final int ic_common_add_img=0x7f0200e5;
        public static final int ic_common_detail=0x7f0200e6;
        public static final int ic_common_edit=0x7f0200e7;
        public static final int ic_common_play=0x7f0200e8;
        public static final int ic_common_play_all=0x7f0200e9;
        public static final int ic_common_program_num=0x7f0200ea;
        public static final int ic_common_sort=0x7f0200eb;
        public static final int ic_common_subscribe_selected=0x7f0200ec;
        public static final int ic_common_time=0x7f0200ed;
        public static final int ic_dianxin_top=0x7f0200ee;
        public static final int ic_down_nomal=0x7f0200ef;
        public static final int ic_downed_pressed=0x7f0200f0;
        public static final int ic_dustbin_order=0x7f0200f1;
        public static final int ic_empty_order=0x7f0200f2;
        public static final int ic_favorite_nomal=0x7f0200f3;
        public static final int ic_favorited_pressed=0x7f0200f4;
        public static final int ic_flow_more=0x7f0200f5;
        public static final int ic_free_flow=0x7f0200f6;
        public static final int ic_free_flow_top=0x7f0200f7;
        public static final int ic_hardware=0x7f0200f8;
        public static final int ic_huodong=0x7f0200f9;
        public static final int ic_launcher=0x7f0200fa;
        public static final int ic_like=0x7f0200fb;
        public static final int ic_live_screen_point_normal=0x7f0200fc;
        public static final int ic_live_screen_point_pressed=0x7f0200fd;
        public static final int ic_location=0x7f0200fe;
        public static final int ic_logo=0x7f0200ff;
        public static final int ic_more=0x7f020100;
        public static final int ic_my_album=0x7f020101;
        public static final int ic_my_auth=0x7f020102;
        public static final int ic_my_boke=0x7f020103;
        public static final int ic_my_collect_radio=0x7f020104;
        public static final int ic_my_favorite=0x7f020105;
        public static final int ic_my_fm=0x7f020106;
        public static final int ic_my_play=0x7f020107;
        public static final int ic_my_program=0x7f020108;
        public static final int ic_my_sub=0x7f020109;
        public static final int ic_next=0x7f02010a;
        public static final int ic_no_down_pressed=0x7f02010b;
        public static final int ic_order=0x7f02010c;
        public static final int ic_order_blue=0x7f02010d;
        public static final int ic_order_success=0x7f02010e;
        public static final int ic_play_refresh=0x7f02010f;
        public static final int ic_player_comment_bg=0x7f020110;
        public static final int ic_player_comment_more=0x7f020111;
        public static final int ic_player_forward30_normal=0x7f020112;
        public static final int ic_player_forward30_pressed=0x7f020113;
        public static final int ic_player_fun_favorite_normal=0x7f020114;
        public static final int ic_player_fun_favorite_pressed=0x7f020115;
        public static final int ic_player_fun_list=0x7f020116;
        public static final int ic_player_fun_share=0x7f020117;
        public static final int ic_player_fun_timer=0x7f020118;
        public static final int ic_player_fun_type=0x7f020119;
        public static final int ic_player_more=0x7f02011a;
        public static final int ic_player_next_normal=0x7f02011b;
        public static final int ic_player_next_pressed=0x7f02011c;
        public static final int ic_player_pause=0x7f02011d;
        public static final int ic_player_play=0x7f02011e;
        public static final int ic_player_previous_normal=0x7f02011f;
        public static final int ic_player_previous_pressed=0x7f020120;
        public static final int ic_player_retreat15_normal=0x7f020121;
        public static final int ic_player_retreat15_pressed=0x7f020122;
        public static final int ic_previous=0x7f020123;
        public static final int ic_private_letter=0x7f020124;
        public static final int ic_qq=0x7f020125;
        public static final int ic_qq_bg=0x7f020126;
        public static final int ic_red=0x7f020127;
        public static final int ic_seekbar_thumb=0x7f020128;
        public static final int ic_selected=0x7f020129;
        public static final int ic_selected_blue=0x7f02012a;
        public static final int ic_set=0x7f02012b;
        public static final int ic_shake=0x7f02012c;
        public static final int ic_share=0x7f02012d;
        public static final int ic_sina=0x7f02012e;
        public static final int ic_sina_bg=0x7f02012f;
        public static final int ic_sub_nomal=0x7f020130;
        public static final int ic_sub_pressed=0x7f020131;
        public static final int ic_sweep=0x7f020132;
        public static final int ic_time_off=0x7f020133;
        public static final int ic_tingtingzz=0x7f020134;
        public static final int icon=0x7f020135;
        public static final int icon_program_fav=0x7f020136;
        public static final int icon_program_info=0x7f020137;
        public static final int icon_replay_program=0x7f020138;
        public static final int icon_select_left=0x7f020139;
        public static final int icon_select_right=0x7f02013a;
        public static final int image_inner_shade=0x7f02013b;
        public static final int image_joy_ride_1=0x7f02013c;
        public static final int image_joy_ride_2=0x7f02013d;
        public static final int image_joy_ride_3=0x7f02013e;
        public static final int image_joy_ride_left_n=0x7f02013f;
        public static final int image_joy_ride_left_y=0x7f020140;
        public static final int image_joy_ride_right_n=0x7f020141;
        public static final int image_joy_ride_right_y=0x7f020142;
        public static final int image_two=0x7f020143;
        public static final int img_blog_join=0x7f020144;
        public static final int img_radio_add=0x7f020145;
        public static final int indicator_autocrop=0x7f020146;
        public static final int indicator_bg_bottom=0x7f020147;
        public static final int indicator_bg_top=0x7f020148;
        public static final int input=0x7f020149;
        public static final int inputing=0x7f02014a;
        public static final int institute_detail=0x7f02014b;
        public static final int item_more=0x7f02014c;
        public static final int item_play_time=0x7f02014d;
        public static final int jiaoyu_nomal=0x7f02014e;
        public static final int jiaoyu_pressed=0x7f02014f;
        public static final int left_show_red=0x7f020150;
        public static final int letter_chat_1=0x7f020151;
        public static final int letter_chat_2=0x7f020152;
        public static final int letter_chat_3=0x7f020153;
        public static final int letter_left=0x7f020154;
        public static final int letter_right=0x7f020155;
        public static final int letter_sending=0x7f020156;
        public static final int letter_voice_image_1=0x7f020157;
        public static final int letter_voice_image_2=0x7f020158;
        public static final int letter_voice_image_3=0x7f020159;
        public static final int like_left=0x7f02015a;
        public static final int like_right=0x7f02015b;
        public static final int line_repeat=0x7f02015c;
        public static final int live_list_date_process=0x7f02015d;
        public static final int live_list_date_selected=0x7f02015e;
        public static final int live_play_buttong_bg=0x7f02015f;
        public static final int live_play_nomal=0x7f020160;
        public static final int live_play_selected_tag=0x7f020161;
        public static final int live_play_selector=0x7f020162;
        public static final int live_screen_grid_item_pressed=0x7f020163;
        public static final int live_screen_grid_item_selector=0x7f020164;
        public static final int live_screen_select_b=0x7f020165;
        public static final int live_screen_select_t=0x7f020166;
        public static final int live_shaixuan_title_bottom=0x7f020167;
        public static final int live_shaixuan_title_top=0x7f020168;
        public static final int loading_center=0x7f020169;
        public static final int location_more=0x7f02016a;
        public static final int lock_bg=0x7f02016b;
        public static final int lock_next=0x7f02016c;
        public static final int lock_next_invalid=0x7f02016d;
        public static final int lock_next_normal=0x7f02016e;
        public static final int lock_next_pressed=0x7f02016f;
        public static final int lock_pause=0x7f020170;
        public static final int lock_pause_normal=0x7f020171;
        public static final int lock_pause_pressed=0x7f020172;
        public static final int lock_play=0x7f020173;
        public static final int lock_play_normal=0x7f020174;
        public static final int lock_play_pressed=0x7f020175;
        public static final int lock_pragress_1=0x7f020176;
        public static final int lock_pragress_2=0x7f020177;
        public static final int lock_pragress_3=0x7f020178;
        public static final int lock_pragress_4=0x7f020179;
        public static final int lock_previous=0x7f02017a;
        public static final int lock_previous_invalid=0x7f02017b;
        public static final int lock_previous_normal=0x7f02017c;
        public static final int lock_previous_pressed=0x7f02017d;
        public static final int login_bg=0x7f02017e;
        public static final int menu_selector=0x7f02017f;
        public static final int mini_player_empty_arrow=0x7f020180;
        public static final int mini_player_history=0x7f020181;
        public static final int mini_player_list=0x7f020182;
        public static final int mini_player_myfm=0x7f020183;
        public static final int mini_player_pause=0x7f020184;
        public static final int mini_player_play_normal=0x7f020185;
        public static final int mini_player_pop_item_close=0x7f020186;
        public static final int mini_player_pop_item_fm=0x7f020187;
        public static final int mini_player_pop_item_time=0x7f020188;
        public static final int mini_player_progress_selector=0x7f020189;
        public static final int mini_player_rectangle_selector=0x7f02018a;
        public static final int mini_player_refersh=0x7f02018b;
        public static final int more_close_icon=0x7f02018c;
        public static final int more_comment_icon=0x7f02018d;
        public static final int more_information_icon=0x7f02018e;
        public static final int music_nomal=0x7f02018f;
        public static final int music_pressed=0x7f020190;
        public static final int my_foreground_edit_bg=0x7f020191;
        public static final int my_foreground_guanzhu_bg=0x7f020192;
        public static final int my_foreground_guanzhu_icon=0x7f020193;
        public static final int my_foreground_letter_icon=0x7f020194;
        public static final int my_foreground_yiguanzhu_bg=0x7f020195;
        public static final int my_notice=0x7f020196;
        public static final int myprogress_style=0x7f020197;
        public static final int myprogress_style_1=0x7f020198;
        public static final int network_error=0x7f020199;
        public static final int news_nomal=0x7f02019a;
        public static final int news_pressed=0x7f02019b;
        public static final int nickname_blue=0x7f02019c;
        public static final int no_album_audio=0x7f02019d;
        public static final int no_net=0x7f02019e;
        public static final int no_server_error=0x7f02019f;
        public static final int no_sub_down_single=0x7f0201a0;
        public static final int not_subscribe_download=0x7f0201a1;
        public static final int notification_close_normal=0x7f0201a2;
        public static final int notification_close_pressed=0x7f0201a3;
        public static final int notification_next=0x7f0201a4;
        public static final int notification_next_invalid=0x7f0201a5;
        public static final int notification_next_normal=0x7f0201a6;
        public static final int notification_next_pressed=0x7f0201a7;
        public static final int notification_pause=0x7f0201a8;
        public static final int notification_pause_normal=0x7f0201a9;
        public static final int notification_pause_pressed=0x7f0201aa;
        public static final int notification_play=0x7f0201ab;
        public static final int notification_play_normal=0x7f0201ac;
        public static final int notification_play_pressed=0x7f0201ad;
        public static final int notification_previous=0x7f0201ae;
        public static final int notification_previous_invalid=0x7f0201af;
        public static final int notification_previous_normal=0x7f0201b0;
        public static final int notification_previous_pressed=0x7f0201b1;
        public static final int notification_stop=0x7f0201b2;
        public static final int open=0x7f0201b3;
        public static final int open_class_nomal=0x7f0201b4;
        public static final int open_class_pressed=0x7f0201b5;
        public static final int open_selector=0x7f0201b6;
        public static final int password_blue=0x7f0201b7;
        public static final int person_foreground_boke=0x7f0201b8;
        public static final int person_foreground_normal=0x7f0201b9;
        public static final int person_foreground_presenter=0x7f0201ba;
        public static final int phone_num_blue=0x7f0201bb;
        public static final int play_album_bg=0x7f0201bc;
        public static final int play_album_block=0x7f0201bd;
        public static final int play_down_arrow=0x7f0201be;
        public static final int play_refresh=0x7f0201bf;
        public static final int play_relister_normal=0x7f0201c0;
        public static final int play_times=0x7f0201c1;
        public static final int player_circle_selector=0x7f0201c2;
        public static final int player_forword_selector=0x7f0201c3;
        public static final int player_list_rectangle_live_selector=0x7f0201c4;
        public static final int player_list_rectangle_make_selector=0x7f0201c5;
        public static final int player_list_rectangle_reload_selector=0x7f0201c6;
        public static final int player_list_sort_down=0x7f0201c7;
        public static final int player_list_sort_up=0x7f0201c8;
        public static final int player_more_anchor=0x7f0201c9;
        public static final int player_more_feekback=0x7f0201ca;
        public static final int player_more_fm=0x7f0201cb;
        public static final int player_more_seekbar_thumb=0x7f0201cc;
        public static final int player_more_sound_max=0x7f0201cd;
        public static final int player_more_sound_min=0x7f0201ce;
        public static final int player_retreat_selector=0x7f0201cf;
        public static final int player_selection_album=0x7f0201d0;
        public static final int player_selection_fm=0x7f0201d1;
        public static final int player_selection_live=0x7f0201d2;
        public static final int player_selection_progrom=0x7f0201d3;
        public static final int player_similar_download_normal=0x7f0201d4;
        public static final int player_similar_download_pressed=0x7f0201d5;
        public static final int player_similar_download_unable=0x7f0201d6;
        public static final int player_similar_favorite_normal=0x7f0201d7;
        public static final int player_similar_favorite_pressed=0x7f0201d8;
        public static final int player_similar_subscriber_normal=0x7f0201d9;
        public static final int player_similar_subscriber_pressed=0x7f0201da;
        public static final int player_top_bg_selector=0x7f0201db;
        public static final int popwind_menu_frame=0x7f0201dc;
        public static final int popwind_menu_frame01=0x7f0201dd;
        public static final int presenter_vip=0x7f0201de;
        public static final int private_default_head=0x7f0201df;
        public static final int private_fm_bg=0x7f0201e0;
        public static final int private_fm_intro_style_tv=0x7f0201e1;
        public static final int private_radio_add_btn=0x7f0201e2;
        public static final int private_radio_btn_normal=0x7f0201e3;
        public static final int private_radio_btn_pressed=0x7f0201e4;
        public static final int private_radio_close=0x7f0201e5;
        public static final int private_radio_control_backgroud=0x7f0201e6;
        public static final int private_radio_control_img=0x7f0201e7;
        public static final int private_radio_detail_add_icon=0x7f0201e8;
        public static final int private_radio_detail_control_icon=0x7f0201e9;
        public static final int private_radio_detail_download_all_icon=0x7f0201ea;
        public static final int private_radio_detail_forward_icon=0x7f0201eb;
        public static final int private_radio_detail_more_icon=0x7f0201ec;
        public static final int private_radio_edit_icon=0x7f0201ed;
        public static final int private_radio_edit_name_change=0x7f0201ee;
        public static final int private_radio_fm_type_selector=0x7f0201ef;
        public static final int private_radio_info_jump=0x7f0201f0;
        public static final int private_radio_is_lock=0x7f0201f1;
        public static final int private_radio_more_btn_bg=0x7f0201f2;
        public static final int private_radio_more_btn_normal=0x7f0201f3;
        public static final int private_radio_more_btn_pressed=0x7f0201f4;
        public static final int private_radio_not_round=0x7f0201f5;
        public static final int private_radio_open=0x7f0201f6;
        public static final int private_radio_open_selector=0x7f0201f7;
        public static final int private_radio_play_count=0x7f0201f8;
        public static final int private_radio_program_edit=0x7f0201f9;
        public static final int private_radio_program_up=0x7f0201fa;
        public static final int private_radio_style_backgroud=0x7f0201fb;
        public static final int private_radio_title_backgroud=0x7f0201fc;
        public static final int private_radio_top_buttom_backgroud=0x7f0201fd;
        public static final int program=0x7f0201fe;
        public static final int program_btn_backgound_color=0x7f0201ff;
        public static final int program_item_backgroud=0x7f020200;
        public static final int program_item_click=0x7f020201;
        public static final int program_item_left_line=0x7f020202;
        public static final int program_options_text_color_bg=0x7f020203;
        public static final int program_popu_options_text_color_bg=0x7f020204;
        public static final int program_popuwindow_backgroud=0x7f020205;
        public static final int program_pupo_radion_backgound_color=0x7f020206;
        public static final int qinggan_nomal=0x7f020207;
        public static final int qinggan_pressed=0x7f020208;
        public static final int qinzi_nomal=0x7f020209;
        public static final int qinzi_pressed=0x7f02020a;
        public static final int radio_collect=0x7f02020b;
	}

	public static final class anim {
        public static final int alpha_in = 2130968576;
        public static final int alpha_out = 2130968577;
        public static final int anim_category = 2130968578;
        public static final int dialog_enter_anim = 2130968579;
        public static final int dialog_exit_anim = 2130968580;
        public static final int lock_animation = 2130968581;
        public static final int mini_player_anim_down = 2130968582;
        public static final int mini_player_anim_up = 2130968583;
        public static final int mini_player_pop_anim_down = 2130968584;
        public static final int mini_player_pop_anim_up = 2130968585;
        public static final int notify_anim_down = 2130968586;
        public static final int notify_anim_up = 2130968587;
        public static final int play_rotate_anim = 2130968588;
        public static final int slide_in_from_bottom = 2130968589;
        public static final int slide_in_from_top = 2130968590;
        public static final int slide_out_to_bottom = 2130968591;
        public static final int slide_out_to_top = 2130968592;
        public static final int umeng_fb_audio_play_anim = 2130968593;
        public static final int umeng_fb_dialog_enter_anim = 2130968594;
        public static final int umeng_fb_dialog_exit_anim = 2130968595;
        public static final int umeng_socialize_fade_in = 2130968596;
        public static final int umeng_socialize_fade_out = 2130968597;
        public static final int umeng_socialize_shareboard_animation_in = 2130968598;
        public static final int umeng_socialize_shareboard_animation_out = 2130968599;
        public static final int umeng_socialize_slide_in_from_bottom = 2130968600;
        public static final int umeng_socialize_slide_out_from_bottom = 2130968601;
	}

	public static final class array {
        public static final int StrawberryIce = 2131165184;
        public static final int countdown = 2131165185;
        public static final int hide_appstore_channels = 2131165186;
        public static final int likeArray = 2131165187;
        public static final int like_image1 = 2131165188;
        public static final int like_image2 = 2131165189;
        public static final int receiveAddress = 2131165190;
        public static final int times = 2131165191;
        public static final int umeng_fb_contact_key_array = 2131165192;
        public static final int umeng_fb_contact_type_array = 2131165193;
        public static final int umeng_fb_tabs_title = 2131165194;
	}

	public static final class attr {
        public static final int GeniusBalloonMarkerStyle = 2130771968;
        public static final int GeniusSeekBarStyle = 2130771969;
        public static final int bottomBright = 2130772047;
        public static final int bottomDark = 2130772043;
        public static final int bottomMedium = 2130772048;
        public static final int centerBright = 2130772046;
        public static final int centerDark = 2130772042;
        public static final int centerMedium = 2130772049;
        public static final int click_remove_id = 2130771988;
        public static final int clipPadding = 2130772053;
        public static final int collapsed_height = 2130771972;
        public static final int column_count_landscape = 2130772034;
        public static final int column_count_portrait = 2130772033;
        public static final int drag_enabled = 2130771982;
        public static final int drag_handle_id = 2130771986;
        public static final int drag_scroll_start = 2130771973;
        public static final int drag_start_mode = 2130771985;
        public static final int drop_animation_duration = 2130771981;
        public static final int fling_handle_id = 2130771987;
        public static final int float_alpha = 2130771978;
        public static final int float_background_color = 2130771975;
        public static final int footerColor = 2130772058;
        public static final int footerLineHeight = 2130772057;
        public static final int footerTriangleHeight = 2130772059;
        public static final int fullBright = 2130772044;
        public static final int fullDark = 2130772040;
        public static final int g_allowTrackClickToDrag = 2130772002;
        public static final int g_indicatorBackgroundColor = 2130772007;
        public static final int g_indicatorFormatter = 2130772008;
        public static final int g_indicatorTextAppearance = 2130772009;
        public static final int g_markerBackgroundColor = 2130771991;
        public static final int g_markerElevation = 2130771992;
        public static final int g_markerTextAppearance = 2130771990;
        public static final int g_max = 2130771994;
        public static final int g_min = 2130771993;
        public static final int g_mirrorForRtl = 2130772001;
        public static final int g_rippleColor = 2130772003;
        public static final int g_scrubberColor = 2130772004;
        public static final int g_scrubberStroke = 2130772000;
        public static final int g_theme = 2130771970;
        public static final int g_thumbColor = 2130772006;
        public static final int g_thumbSize = 2130771997;
        public static final int g_tickSize = 2130771996;
        public static final int g_touchSize = 2130771998;
        public static final int g_trackColor = 2130772005;
        public static final int g_trackStroke = 2130771999;
        public static final int g_value = 2130771995;
        public static final int gif = 2130772010;
        public static final int gifViewStyle = 2130771971;
        public static final int grid_paddingBottom = 2130772039;
        public static final int grid_paddingLeft = 2130772036;
        public static final int grid_paddingRight = 2130772037;
        public static final int grid_paddingTop = 2130772038;
        public static final int item_margin = 2130772035;
        public static final int majorWeight = 2130772050;
        public static final int max_drag_scroll_speed = 2130771974;
        public static final int minorWeight = 2130772051;
        public static final int overhangSize = 2130772032;
        public static final int paused = 2130772011;
        public static final int ptrAdapterViewBackground = 2130772029;
        public static final int ptrAnimationStyle = 2130772025;
        public static final int ptrDrawable = 2130772019;
        public static final int ptrDrawableBottom = 2130772031;
        public static final int ptrDrawableEnd = 2130772021;
        public static final int ptrDrawableStart = 2130772020;
        public static final int ptrDrawableTop = 2130772030;
        public static final int ptrHeaderBackground = 2130772014;
        public static final int ptrHeaderSubTextColor = 2130772016;
        public static final int ptrHeaderTextAppearance = 2130772023;
        public static final int ptrHeaderTextColor = 2130772015;
        public static final int ptrListViewExtrasEnabled = 2130772027;
        public static final int ptrMode = 2130772017;
        public static final int ptrOverScroll = 2130772022;
        public static final int ptrRefreshableViewBackground = 2130772013;
        public static final int ptrRotateDrawableWhilePulling = 2130772028;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130772026;
        public static final int ptrShowIndicator = 2130772018;
        public static final int ptrSubHeaderTextAppearance = 2130772024;
        public static final int remove_animation_duration = 2130771980;
        public static final int remove_enabled = 2130771984;
        public static final int remove_mode = 2130771976;
        public static final int slide_shuffle_speed = 2130771979;
        public static final int sort_enabled = 2130771983;
        public static final int textColor = 2130772054;
        public static final int textSize = 2130772012;
        public static final int textSizeNormal = 2130772055;
        public static final int textSizeSelected = 2130772056;
        public static final int titlePadding = 2130772052;
        public static final int topBright = 2130772045;
        public static final int topDark = 2130772041;
        public static final int track_drag_sort = 2130771977;
        public static final int use_default_controller = 2130771989;
	}

	public static final class color {
        public static final int GlacierGray_Dark = 2131230720;
        public static final int GlacierGray_Darker = 2131230721;
        public static final int GlacierGray_Light = 2131230722;
        public static final int GlacierGray_Primary = 2131230723;
        public static final int GlacierGray_Translucence = 2131230724;
        public static final int GlacierGray_Transparent = 2131230725;
        public static final int StrawberryIce_Dark = 2131230726;
        public static final int StrawberryIce_Darker = 2131230727;
        public static final int StrawberryIce_Light = 2131230728;
        public static final int StrawberryIce_Primary = 2131230729;
        public static final int StrawberryIce_Translucence = 2131230730;
        public static final int StrawberryIce_Transparent = 2131230731;
        public static final int action_bar_title = 2131230732;
        public static final int add_radio_text_color = 2131230873;
        public static final int app_bg = 2131230733;
        public static final int background_player = 2131230734;
        public static final int bg_color = 2131230735;
        public static final int bg_radio_notify = 2131230736;
        public static final int black1 = 2131230737;
        public static final int black_translucent = 2131230738;
        public static final int bottombar_textcolor_selector = 2131230874;
        public static final int color_0066ff = 2131230739;
        public static final int color_0796bc = 2131230740;
        public static final int color_0999c1 = 2131230741;
        public static final int color_0a000000 = 2131230742;
        public static final int color_19000000 = 2131230743;
        public static final int color_1bad5f = 2131230744;
        public static final int color_1fa7cb = 2131230745;
        public static final int color_26000000 = 2131230746;
        public static final int color_333333 = 2131230747;
        public static final int color_4c000000 = 2131230748;
        public static final int color_555555 = 2131230749;
        public static final int color_5a89ac = 2131230750;
        public static final int color_638088 = 2131230751;
        public static final int color_666666 = 2131230752;
        public static final int color_6a6a6a = 2131230753;
        public static final int color_707070 = 2131230754;
        public static final int color_7ac29c = 2131230755;
        public static final int color_808080 = 2131230756;
        public static final int color_898989 = 2131230757;
        public static final int color_93cad8 = 2131230758;
        public static final int color_949494 = 2131230759;
        public static final int color_999999 = 2131230760;
        public static final int color_99cddb = 2131230761;
        public static final int color_a5dcea = 2131230762;
        public static final int color_ababab = 2131230763;
        public static final int color_ae000000 = 2131230764;
        public static final int color_b2000000 = 2131230765;
        public static final int color_b7b7b7 = 2131230766;
        public static final int color_bdbdbd = 2131230767;
        public static final int color_bebebe = 2131230768;
        public static final int color_c8c7cd = 2131230769;
        public static final int color_c8c8c8 = 2131230770;
        public static final int color_cccccc = 2131230771;
        public static final int color_d6d6d6 = 2131230772;
        public static final int color_d7d7d7 = 2131230773;
        public static final int color_dcdcdc = 2131230774;
        public static final int color_de8a8a = 2131230775;
        public static final int color_e3e3e3 = 2131230776;
        public static final int color_eaeaea = 2131230777;
        public static final int color_ebebeb = 2131230778;
        public static final int color_eef7fb = 2131230779;
        public static final int color_ef5255 = 2131230780;
        public static final int color_f0f0f0 = 2131230781;
        public static final int color_f2848f = 2131230782;
        public static final int color_f2f2f2 = 2131230783;
        public static final int color_f3bb44 = 2131230784;
        public static final int color_f4f4f4 = 2131230785;
        public static final int color_f7f7f7 = 2131230786;
        public static final int color_f8741c = 2131230787;
        public static final int color_f8a81c = 2131230788;
        public static final int color_f8f8f8 = 2131230789;
        public static final int color_fa5f6f = 2131230790;
        public static final int color_fa6567 = 2131230791;
        public static final int color_fafafa = 2131230792;
        public static final int color_fcfcfc = 2131230793;
        public static final int color_ff1fa7cb = 2131230794;
        public static final int color_ffca5b = 2131230795;
        public static final int color_ffffff = 2131230796;
        public static final int color_red = 2131230797;
        public static final int color_tag1 = 2131230798;
        public static final int color_tag2 = 2131230799;
        public static final int color_tag3 = 2131230800;
        public static final int color_tag4 = 2131230801;
        public static final int color_tag5 = 2131230802;
        public static final int color_tag6 = 2131230803;
        public static final int color_tag7 = 2131230804;
        public static final int color_tagType = 2131230805;
        public static final int contents_text = 2131230806;
        public static final int darkorange = 2131230807;
        public static final int discoer_native_area_fm_gray_text_color = 2131230808;
        public static final int discoer_native_area_fm_red_text_color = 2131230809;
        public static final int discoer_native_area_list_sort_text_color = 2131230810;
        public static final int discoer_native_area_list_text_color = 2131230811;
        public static final int discover_native_area_fm_black_text_color = 2131230812;
        public static final int discover_page_backgroud_color = 2131230813;
        public static final int discovernative_playbill_translucent = 2131230814;
        public static final int favorite_edit_color = 2131230875;
        public static final int g_disabled_color = 2131230815;
        public static final int g_progress_color = 2131230816;
        public static final int g_ripple_color_focused = 2131230817;
        public static final int g_ripple_color_pressed = 2131230818;
        public static final int g_track_color = 2131230819;
        public static final int grgray = 2131230820;
        public static final int header = 2131230821;
        public static final int help_button_view = 2131230822;
        public static final int help_view = 2131230823;
        public static final int home_topbar_tab_notmal = 2131230824;
        public static final int home_topbar_tab_pressed = 2131230825;
        public static final int item_search_all_right_text_color = 2131230826;
        public static final int item_search_hot_word_color = 2131230827;
        public static final int item_search_radio_palying_text_color = 2131230828;
        public static final int paint_color = 2131230829;
        public static final int player_list_item_bg = 2131230830;
        public static final int possible_result_points = 2131230831;
        public static final int primary_text_light_disable_only = 2131230876;
        public static final int result_minor_text = 2131230832;
        public static final int result_points = 2131230833;
        public static final int result_text = 2131230834;
        public static final int result_view = 2131230835;
        public static final int sbc_header_text = 2131230836;
        public static final int sbc_list_item = 2131230837;
        public static final int sbc_snippet_text = 2131230838;
        public static final int search_page_clear_btn_backgroup = 2131230839;
        public static final int share_text = 2131230840;
        public static final int status_view = 2131230841;
        public static final int subscribe_item_disabled_bg = 2131230842;
        public static final int subscribe_item_disabled_stroke = 2131230843;
        public static final int subscribe_item_selected_bg = 2131230844;
        public static final int subscribe_item_selected_stroke = 2131230845;
        public static final int subscribe_item_text_color = 2131230877;
        public static final int subscribe_item_text_color_pressed = 2131230846;
        public static final int tab_indicator_text = 2131230878;
        public static final int title_selectbar_backgroundcolor = 2131230847;
        public static final int title_selectbar_edit_backgroundcolor = 2131230848;
        public static final int title_selectbar_text_color = 2131230849;
        public static final int top_category_scroll_text_color_day = 2131230879;
        public static final int top_category_scroll_text_color_red_day = 2131230880;
        public static final int transparent = 2131230850;
        public static final int umeng_fb_audo_dialog_bg = 2131230851;
        public static final int umeng_fb_background = 2131230852;
        public static final int umeng_fb_gray = 2131230853;
        public static final int umeng_fb_lightblue = 2131230854;
        public static final int umeng_fb_line = 2131230855;
        public static final int umeng_fb_secondary_text_light = 2131230856;
        public static final int umeng_fb_tab_bg_pressed = 2131230857;
        public static final int umeng_fb_white = 2131230858;
        public static final int umeng_socialize_color_group = 2131230859;
        public static final int umeng_socialize_comments_bg = 2131230860;
        public static final int umeng_socialize_divider = 2131230861;
        public static final int umeng_socialize_edit_bg = 2131230862;
        public static final int umeng_socialize_grid_divider_line = 2131230863;
        public static final int umeng_socialize_list_item_bgcolor = 2131230864;
        public static final int umeng_socialize_list_item_textcolor = 2131230865;
        public static final int umeng_socialize_text_friends_list = 2131230866;
        public static final int umeng_socialize_text_share_content = 2131230867;
        public static final int umeng_socialize_text_time = 2131230868;
        public static final int umeng_socialize_text_title = 2131230869;
        public static final int umeng_socialize_text_ucenter = 2131230870;
        public static final int umeng_socialize_ucenter_bg = 2131230871;
        public static final int white = 2131230872;
	}
}
