/*
 * Checks the single-picture picker against the device's MediaStore in Robolectric. The first test
 * seeds three images, two in the default folder and one in Pictures. It then waits for the
 * asynchronous load, checks that confirming with nothing chosen is refused, and narrows the list
 * through the folder popup. Last, it chooses the picture in the preview and confirms, which must
 * return that File. The second test grants nothing, so setup has to ask for storage, and the test
 * answers that request with a denial.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.ApiConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The single-picture picker: device folders from MediaStore, a folder switch, the preview, the choice. */
@RunWith(RobolectricTestRunner.class)
public class BarCodeSelectImgTest {

    @Test
    public void aPictureIsChosenInAFolderThroughThePreview() {
        // Granted before the picker is built, so it loads pictures instead of asking for the
        // permission as the second test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The rising dates (1000, 2000, 3000) make the insertion order explicit. Only c.jpg gets a
        // folder of its own, so choosing that folder leaves exactly one picture.
        CircleKit.addToMediaStore("a.png", false, 1000, CircleKit.PNG);
        CircleKit.addToMediaStore("b.png", false, 2000, CircleKit.PNG);
        File wanted = CircleKit.addToMediaStore("Pictures/c.jpg", false, 3000, CircleKit.PNG);
        BarCodeSelectImgActivity picker = Robolectric.buildActivity(BarCodeSelectImgActivity.class).setup().get();
        // The pictures load off the main thread, so the test polls until all three are in the
        // adapter.
        TestSupport.waitFor("the pictures", () -> picker.imageAdapter.getItemCount() == 3);
        picker.findViewById(R.id.tv_confirm).performClick();
        // With nothing chosen, confirm only shows this toast and leaves the picker open.
        assertEquals("请选择一张图片", CircleKit.toast());

        picker.findViewById(R.id.tv_folder).performClick();
        // The popup lists folders by name, and the parent folder of c.jpg is the one that holds
        // only that picture.
        CircleKit.tap(picker.popupWindow.getContentView(), wanted.getParentFile().getName());
        assertEquals(1, picker.imageAdapter.getItemCount());
        assertEquals(wanted.getParentFile().getName(), ((TextView) picker.findViewById(R.id.tv_folder)).getText().toString());

        // Clicking the picture opens its preview. The idle lets the preview show before its views
        // are looked up.
        CircleKit.row(picker.findViewById(R.id.rv_pic), 0).findViewById(R.id.icon_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View preview = picker.findViewById(R.id.tv_preview_select);
        assertEquals("选择", ((TextView) preview).getText().toString());
        preview.performClick();
        assertEquals("已选择", ((TextView) preview).getText().toString());
        picker.findViewById(R.id.tv_preview_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After done, the preview's views are gone from the activity, so the lookup returns null.
        assertTrue(picker.findViewById(R.id.tv_preview_select) == null);

        picker.findViewById(R.id.tv_confirm).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // File.equals compares paths, so this checks the result names the very file written to the
        // store.
        assertEquals(wanted, shadowOf(picker).getResultIntent().getSerializableExtra(ApiConstants.selectedFileKey));
    }

    @Test
    public void refusingStorageClosesThePicker() {
        BarCodeSelectImgActivity picker = Robolectric.buildActivity(BarCodeSelectImgActivity.class).setup().get();
        // Without the grant, setup records a permission request. The test replies with a denial
        // under that request's own code, as the system would.
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取权限失败，正常功能受到影响", CircleKit.toast());
        assertTrue(picker.isFinishing());
    }
}
