/*
 * Drives the profile editor end to end. A PNG is written to the public Pictures directory before
 * the app starts. The test then logs in from the mine page, goes from the settings screen to the
 * user-info screen and picks that picture as the portrait. It edits name, mail and gender and
 * saves, then checks the toast, the stored user info and the nickname shown on the mine page once
 * it is back on top.
 */
package com.zalbera.blindlibrary;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.zalbera.blindlibrary.mine.SettingActivity;
import com.zalbera.blindlibrary.mine.UserInfoActivity;
import com.zalbera.blindlibrary.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest {

    /** A picture in the phone's gallery. */
    static void galleryPicture(String name, int colour) throws Exception {
        // A solid 400 by 300 image of one colour; PNG is lossless and ignores the quality argument
        // of 100.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // The result of mkdirs is not checked, so a Pictures directory that already exists is
        // fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(System.currentTimeMillis());
    }

    @Test
    public void editingTheProfileWithANewPicture() throws Exception {
        // Written before the host starts, so the picture is already in storage when the portrait
        // picker runs.
        galleryPicture("portrait.png", Color.rgb(2, 136, 209));
        AppHost host = new AppHost();
        View mine = MineTest.minePage(host, "13800000003", "pass3");
        MainActivity main = (MainActivity) host.top();
        host.tap(mine.findViewById(R.id.textView20));
        assertTrue(host.runUntil(() -> host.top() instanceof SettingActivity, 5000));
        host.tap(R.id.tvBaseInfo);
        assertTrue(host.runUntil(() -> host.top() instanceof UserInfoActivity, 5000));
        UserInfoActivity profile = (UserInfoActivity) host.top();
        assertEquals("王芳", ((TextView) profile.findViewById(R.id.etNikeName)).getText().toString());

        host.tap(R.id.setting_portrait);
        // The wait ends once the saved header icon URL contains /upload/, which the test takes as
        // the upload having been stored.
        assertTrue(host.runUntil(() -> UserUtils.getUserInfo(profile).getUser().getHeaderIconUrl().contains("/upload/"), 5000));
        String url = UserUtils.getUserInfo(profile).getUser().getHeaderIconUrl();
        // The server must hold a non-empty upload under that same URL, so the picture bytes
        // arrived and not just a URL.
        assertTrue(StandInServer.start().backend().uploadedSize(url) > 0);

        host.type(profile.findViewById(R.id.etNikeName), "小芳");
        host.type(profile.findViewById(R.id.etMail), "xiaofang@mail.example");
        host.tap(R.id.layoutGender);
        ((AlertDialog) AppHost.dialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("男", ((TextView) profile.findViewById(R.id.tvGender)).getText().toString());
        host.tap(R.id.tvSave);
        // Saving finishes the profile activity, and waiting for isDestroyed makes the toast and
        // stored values readable afterwards.
        assertTrue(host.runUntil(() -> profile.isDestroyed(), 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("xiaofang@mail.example", UserUtils.getUserInfo(main).getUser().getMail());
        // The portrait URL from the upload survives the save unchanged.
        assertEquals(url, UserUtils.getUserInfo(main).getUser().getHeaderIconUrl());

        // Back on the mine page, the new name shows.
        host.top().finish();
        // Both must hold together: main is on top again and textView8 has been refreshed to the
        // new nickname.
        assertTrue(host.runUntil(() -> host.top() == main && RegisterTest.text(mine, R.id.textView8).equals("小芳"), 5000));
    }
}
