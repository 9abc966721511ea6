/*
 * Robolectric unit tests that load the application's resources through its runtime context and
 * check that the manifest, the generated R ids, strings, drawables and two layouts all resolve.
 * Each test only reads resources, so the tests need no set order and share no state beyond the
 * context and resources fields.
 */
package com.garbetra.characters;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void startsFromManifest() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals("com.garbetra.characters", context.getPackageName());
        // The label is resolved through the package manager, so this passes only if the manifest
        // label points at the app_name string.
        assertEquals(res.getString(R.string.app_name), info.loadLabel(context.getPackageManager()).toString());
        assertNotNull(context.getDrawable(info.icon));
    }

    @Test
    public void everyFieldOfRNamesItsPackagedResource() throws Exception {
        // Each nested class of R is a resource type, and its fields are static ints, so
        // getInt(null) reads them. For example, R.string.app_name must report type "string" and
        // entry "app_name".
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void everyStringHasTextAndEveryDrawableLoads() throws Exception {
        for (Field field : R.string.class.getFields()) {
            // The field name is the failure message, so a failing assertion names the empty string
            // resource.
            assertFalse(field.getName(), res.getString(field.getInt(null)).isEmpty());
        }
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
    }

    @Test
    public void updateDialogInflatesWithItsViews() {
        // With a null parent, the root view is inflated without layout params from a container.
        View dialog = LayoutInflater.from(context).inflate(R.layout.umeng_update_dialog, null);
        assertTrue(dialog.findViewById(R.id.umeng_update_wifi_indicator) instanceof ImageView);
        assertTrue(dialog.findViewById(R.id.umeng_update_id_close) instanceof Button);
        assertTrue(dialog.findViewById(R.id.umeng_update_content) instanceof TextView);
        assertTrue(dialog.findViewById(R.id.umeng_update_id_check) instanceof CheckBox);
        assertTrue(dialog.findViewById(R.id.umeng_update_id_ok) instanceof Button);
        assertTrue(dialog.findViewById(R.id.umeng_update_id_cancel) instanceof Button);
        assertTrue(dialog.findViewById(R.id.umeng_update_id_ignore) instanceof Button);
    }

    @Test
    public void downloadNotificationAppliesAndUpdates() {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.umeng_common_download_notification);
        views.setTextViewText(R.id.umeng_common_title, "Characters");
        // Max is 100 and progress is 40, and false keeps the bar determinate so getProgress
        // reports 40.
        views.setProgressBar(R.id.umeng_common_progress_bar, 100, 40, false);
        // apply inflates the layout and replays the recorded text and progress actions onto the
        // real views.
        View shown = views.apply(context, new FrameLayout(context));
        assertEquals("Characters", ((TextView) shown.findViewById(R.id.umeng_common_title)).getText().toString());
        assertEquals(40, ((ProgressBar) shown.findViewById(R.id.umeng_common_progress_bar)).getProgress());
    }
}
