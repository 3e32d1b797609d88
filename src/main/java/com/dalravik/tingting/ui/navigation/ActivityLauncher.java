/*
 * Static helpers that start the app's detail, search, feedback and channel pages, each with an
 * intent carrying the extras named here. Several methods build an explicit intent, add one id
 * extra and call startActivity on the given context. The ForResult variants also store the request
 * code under "pageTag" and need the context to be an Activity. goProgramInfoDetail and
 * goAlbumDetail choose between the programme page and the album page and hand off to
 * openProgramDetail or openAlbumDetail.
 */
package com.dalravik.tingting.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalravik.tingting.ui.activity.home.HomeChannelActivity;
import com.dalravik.tingting.ui.activity.infopage.AlbumDetailActivity;
import com.dalravik.tingting.ui.activity.infopage.InstitutionFrequencyDetailActivity;
import com.dalravik.tingting.ui.activity.infopage.ProgramDetailActivity;
import com.dalravik.tingting.ui.activity.infopage.RadioFrequencyDetailActivity;
import com.dalravik.tingting.ui.activity.my.FeedBackActivity;
import com.dalravik.tingting.ui.activity.my.ForegroundPageActivity;
import com.dalravik.tingting.ui.activity.search.SearchHomePageActivity;
import com.dalravik.tingting.ui.activity.special.SpecialTopicActivity;
import com.dalravik.tingting.util.ContentType;
import com.dalravik.tingting.util.IntentExtras;
import com.umeng.fb.FeedbackAgent;

public final class ActivityLauncher {

    public static void openSpecialTopic(Context context, int specialId) {
        Intent intent = new Intent(context, SpecialTopicActivity.class);
        // Each key is spelled exactly as given, for example "albumid" with no underscore but
        // "program_id" and "fm_id" with one, so a key must be copied exactly when reused.
        intent.putExtra("specialId", specialId);
        context.startActivity(intent);
    }

    public static void openAlbumDetail(Context context, int albumId) {
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        intent.putExtra("albumid", albumId);
        context.startActivity(intent);
    }

    public static void openAlbumDetailForResult(Context context, int albumId, int requestCode) {
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        intent.putExtra("albumid", albumId);
        // The cast requires the context to be an Activity, which then gets the result with this
        // requestCode; the same code is also sent as "pageTag".
        intent.putExtra("pageTag", requestCode);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void openUserForeground(Context context, int userId) {
        Intent intent = new Intent(context, ForegroundPageActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void openRadioFrequency(Context context, int fm_id) {
        Intent intent = new Intent(context, RadioFrequencyDetailActivity.class);
        intent.putExtra("fm_id", fm_id);
        context.startActivity(intent);
    }

    public static void openInstitutionFrequency(Context context, int radioId) {
        Intent intent = new Intent(context, InstitutionFrequencyDetailActivity.class);
        intent.putExtra("radio_id", radioId);
        context.startActivity(intent);
    }

    public static void openProgramDetail(Context context, int programId) {
        Intent intent = new Intent(context, ProgramDetailActivity.class);
        intent.putExtra("program_id", programId);
        context.startActivity(intent);
    }

    /**
     * An audio's page is the page of the list it plays in: its playlist id is "program_" or
     * "album_" and the id (see PlayOperationHelper.toPlayDemand).
     */
    public static void goProgramInfoDetail(Context context, int vodId, String playlistId) {
        // String.valueOf turns a null id into "null", which matches neither prefix, so nothing
        // opens. For example, "album_42" splits into ["album", "42"] and opens album 42, while an
        // id with any other prefix also opens nothing.
        String[] parts = String.valueOf(playlistId).split("_");
        if ("program".equals(parts[0])) {
            openProgramDetail(context, Integer.parseInt(parts[1]));
        } else if ("album".equals(parts[0])) {
            openAlbumDetail(context, Integer.parseInt(parts[1]));
        }
    }

    /**
     * Album type 1 is a programme (its page by programId), 2 and 3 are albums (by albumId); the
     * item's own kind does not change the page.
     */
    public static void goAlbumDetail(Context context, int albumType, ContentType contentType, int albumId, int programId) {
        // Any albumType other than 1, 2 or 3 opens nothing.
        if (1 == albumType) {
            openProgramDetail(context, programId);
        } else if (2 == albumType || 3 == albumType) {
            openAlbumDetail(context, albumId);
        }
    }

    public static void openProgramDetailForResult(Context context, int programId, int requestCode) {
        Intent intent = new Intent(context, ProgramDetailActivity.class);
        intent.putExtra("program_id", programId);
        // As with openAlbumDetailForResult, the context must be an Activity, and the request code
        // is sent both as "pageTag" and as the result code.
        intent.putExtra("pageTag", requestCode);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void openSearchHome(Context context, int tabType) {
        Intent intent = new Intent(context, SearchHomePageActivity.class);
        Bundle bundle = new Bundle();
        // The tab type goes into a bundle under IntentExtras.KEY_SEARCH_TYPE, not under a literal
        // key.
        bundle.putInt(IntentExtras.KEY_SEARCH_TYPE, tabType);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    public static void openFeedback(Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, FeedBackActivity.class);

        // A new FeedbackAgent is made on each call only to read the default conversation's id,
        // which the feedback page receives as "conversation_id".
        FeedbackAgent agent = new FeedbackAgent(context);
        intent.putExtra("conversation_id", agent.getDefaultConversation().getId());
        context.startActivity(intent);
    }

    public static void openHomeChannel(Context context) {
        Intent intent = new Intent(context, HomeChannelActivity.class);
        Bundle bundle = new Bundle();
        // Opens the channel page with secondId 0 and the "isMusicPage" extra set to "musicPage".
        bundle.putInt("secondId", 0);
        bundle.putString("isMusicPage", "musicPage");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
