package com.zalbera.blindlibrary;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import org.xutils.common.util.FileUtil;

import java.io.File;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UpdateTest {

    @Test
    public void aNewerVersionIsOfferedDownloadedAndCheckedBeforeInstall() throws Exception {
        StandInServer.start().backend().publishVersion(2, "2.0 新增活动签到", "http://api.library.example/files/blindlibrary-2.apk");
        try {
            offerDownloadAndRefuse();
        } finally {
            // Runs even when an assertion fails, so version 2 never stays published in the backend
            // after this test.
            StandInServer.start().backend().withdrawVersion(2);
        }
    }

    private void offerDownloadAndRefuse() throws Exception {
        // The user has allowed this app to install apps.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        AppHost host = new AppHost();
        host.home();
        // The wait must see an AlertDialog whose texts include the title before 5 seconds pass.
        assertTrue(host.runUntil(() -> AppHost.dialog() instanceof AlertDialog && host.screenTexts().contains("新版本提示"), 5000));
        assertTrue(host.screenTexts().contains("2.0 新增活动签到"));
        host.click("下载");
        assertTrue(host.runUntil(() -> "下载出错".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The file came down whole, then was refused: deleted, and nothing was handed to the installer.
        File folder = FileUtil.getCacheDir("apk");
        assertTrue(folder.isDirectory());
        assertEquals(0, folder.listFiles((dir, name) -> name.endsWith(".apk")).length);
        for (Intent intent : host.outside) {
            assertFalse(Intent.ACTION_VIEW.equals(intent.getAction()));
        }
    }
}
