package com.zalbera.blindlibrary;

import android.graphics.Color;
import android.view.View;

import com.zalbera.blindlibrary.mine.VerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VerifyTest {

    @Test
    public void sendingBothSidesOfTheIdCard() throws Exception {
        AppHost host = new AppHost();
        View mine = MineTest.minePage(host, "13800000002", "pass2");
        MainActivity main = (MainActivity) host.top();
        host.tap(mine.findViewById(R.id.textView17));
        assertTrue(host.runUntil(() -> host.top() instanceof VerifyActivity, 5000));
        VerifyActivity verify = (VerifyActivity) host.top();
        host.tap(R.id.verify);
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());

        // Each side from the gallery, uploaded as it is picked.
        ProfileTest.galleryPicture("id_front.png", Color.rgb(200, 60, 40));
        host.tap(R.id.imageView23);
        host.runFor(1500);
        ProfileTest.galleryPicture("id_back.png", Color.rgb(40, 120, 60));
        host.tap(R.id.imageView25);
        host.runFor(1500);
        host.tap(R.id.verify);
        assertTrue(host.runUntil(() -> verify.isDestroyed(), 5000));
        assertEquals("提交成功，请等待后台审核", ShadowToast.getTextOfLatestToast());
        assertEquals(2, StandInServer.start().backend().certifiedPhotos("13800000002"));

        // Opened again, it holds the photos sent and can send them again as they are.
        host.tap(mine.findViewById(R.id.textView17));
        // The second condition rules out the destroyed first screen, so the wait ends only on a
        // new one.
        assertTrue(host.runUntil(() -> host.top() instanceof VerifyActivity && host.top() != verify, 5000));
        VerifyActivity again = (VerifyActivity) host.top();
        host.runFor(1000);
        host.tap(R.id.verify);
        assertTrue(host.runUntil(() -> again.isDestroyed() && host.top() == main, 5000));

        // A verified user is told so.
        AppHost other = new AppHost();
        View verified = MineTest.minePage(other, "13800000008", "pass8");
        other.tap(verified.findViewById(R.id.textView17));
        assertEquals("您已通过实名认证，不需要重复申请", ShadowToast.getTextOfLatestToast());
    }
}
