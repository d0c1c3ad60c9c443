/*
 * Runs under Robolectric and checks the app's helpers against Android and JDK behaviour. It covers
 * ciphertext, a check-digit rule, value classes, icon bitmaps, APK icons loaded off the main
 * thread, torch switching, view sizes, messages, tinting, fonts and small holders. The two shadow
 * classes apply to every test. The device shadow hands sessions a handler on the calling looper,
 * so camera callbacks run only when a test idles the main looper. The session shadow keeps the
 * last repeating request in static fields that the flash test reads afterwards.
 */
package com.ixreren.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import java.io.File;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** The utility and view classes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {UtilityTest.RecordingSession.class, UtilityTest.CallingThreadDevice.class})
public class UtilityTest {
    // Robolectric's application for the running test; its package manager and camera manager are
    // the shadowed ones the tests fill in.
    private final Application app = RuntimeEnvironment.getApplication();

    /** Keeps the camera session's last repeating request. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class RecordingSession extends ShadowCameraCaptureSessionImpl {
        /**
         * Static, so it outlives the shadow instance and nothing resets it between tests; it holds
         * the session that received the most recent setRepeatingRequest.
         */
        static CameraCaptureSession session;
        /**
         * The most recent repeating request, overwritten on each call; the flash test reads its
         * FLASH_MODE to see the torch on or off.
         */
        static CaptureRequest request;
        /**
         * Robolectric injects the session object this shadow stands behind.
         */
        @RealObject
        CameraCaptureSession real;

        /**
         * Records instead of starting a capture: super is never called, and 1 is returned as the
         * sequence id.
         */
        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback c, Handler h) {
            session = real;
            RecordingSession.request = request;
            return 1;
        }
    }

    /** As on Android, a session made without a handler reports on the calling thread's looper. */
    @Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
    public static class CallingThreadDevice extends ShadowCameraDeviceImpl {
        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback,
                Handler handler) throws android.hardware.camera2.CameraAccessException {
            // When no handler is given, a Handler on Looper.myLooper() is used; on Robolectric's
            // test thread that is the main looper, so the session callbacks wait for
            // ShadowLooper.idleMainLooper. On a thread with no looper, myLooper() is null and the
            // Handler constructor fails.
            super.createCaptureSession(outputs, callback, handler == null ? new Handler(Looper.myLooper()) : handler);
        }
    }

    // A square ARGB_8888 bitmap of one colour, so a test can tell which layer ended up in a pixel.
    private static Bitmap solid(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void desCiphertextDecryptsWithTheJdk() throws Exception {
        // The key is 8 ASCII bytes, the least DESKeySpec accepts. The 8-byte text "clean me" fills
        // one block, so padding adds a second and the hex is 32 characters, 16 bytes.
        String hex = DesCipher.encryptDes("12345678", "clean me");
        // The JDK's bare "DES" means ECB mode with PKCS5 padding, so this decrypts only if
        // encryptDes used the same mode, padding and raw key bytes.
        Cipher des = Cipher.getInstance("DES");
        des.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("12345678".getBytes())));
        // Two hex digits per byte; parseInt with radix 16 takes either case, and a value such as
        // ff, 255, becomes -1 through the byte cast.
        byte[] raw = new byte[hex.length() / 2];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        assertEquals("clean me", new String(des.doFinal(raw)));
    }

    @Test
    public void cardNumberCheckWeighsEveryOtherDigitByThree() throws Exception {
        // With weights 3 and 1 alternating from the left, 036000291452 gives 3×(0+6+0+2+1+5) = 42,
        // plus 3+0+0+9+4 = 16, plus the last digit 2: 60, a multiple of ten. Ending in 3 gives 61
        // and fails.
        assertTrue(CardNumberValidator.isValidLuhn("036000291452"));
        assertFalse(CardNumberValidator.isValidLuhn("036000291453"));
        // A letter among the digits throws rather than returning false.
        assertThrows(InvalidDigitException.class, () -> CardNumberValidator.isValidLuhn("0360002914x2"));
    }

    @Test
    public void valueClassesFoldCompareAndPrint() throws Exception {
        // Value 5 in a 4-bit field is 0101, padded with zeros on the left; the op prints it in
        // angle brackets and the writer prints the bits it holds.
        BitRangeOp op = new BitRangeOp(null, 5, 4);
        BitWriter writer = new BitWriter();
        op.apply(writer, null);
        assertEquals("<0101> 0101", op + " " + writer);
        // With 'a' = 97, "x" hashing to 120 and "y" to 121: 31×97 + 120 = 3127, then 31×3127 + 121
        // = 97058.
        assertEquals(31 * (31 * 'a' + "x".hashCode()) + "y".hashCode(), ResultKey.hash('a', "x", "y"));
        // The key built with "x" then "y" hashes as hash('a', "y", "x"), so hashCode passes its
        // two strings in the opposite order to the constructor's; the two zeros and the null do
        // not enter the hash.
        assertEquals(ResultKey.hash('a', "y", "x"), new ResultKey(null, 'a', 0, 0, "x", "y").hashCode());
        // Rounds up: 5 lies between 4 and 8 and gives 8.
        assertEquals(8, PowerOfTwo.nextPowerOfTwo(5));
        assertThrows(IllegalStateException.class, () -> Preconditions.checkState(false, "bad"));
        assertThrows(IndexOutOfBoundsException.class, () -> Preconditions.checkElementIndex(3, 0, 3));

        // Equality and hashCode go by value, not identity: two separately made required Runnable
        // dependencies match and an Appendable one does not.
        Dependency dependency = Dependency.required(Runnable.class);
        assertEquals(Dependency.required(Runnable.class).hashCode(), dependency.hashCode());
        assertTrue(dependency.equals(Dependency.required(Runnable.class))
                && !dependency.equals(Dependency.required(Appendable.class)));
        assertEquals("Dependency{anInterface=interface java.lang.Runnable, required=true, direct=true}",
                dependency.toString());
        // A real EC pair from the JDK; equality needs both the same pair and the same number, here
        // 1 against 2.
        KeyPair pair = KeyPairGenerator.getInstance("EC").generateKeyPair();
        KeyPairHolder holder = new KeyPairHolder(pair, 1);
        assertTrue(holder.equals(new KeyPairHolder(pair, 1)) && !holder.equals(new KeyPairHolder(pair, 2)));
        assertEquals(new KeyPairHolder(pair, 1).hashCode(), holder.hashCode());
        // Both print only their message, unlike Throwable's default of class name and message, so
        // a message-less AppException prints null.
        assertEquals("disk full", new BaseException("disk full").toString());
        assertNull(new AppException().toString());

        AnalyticsEvent event = new AnalyticsEvent();
        event.setName("boost");
        event.setAction("click");
        event.setCategory("home");
        event.setTime(42);
        // Each setter fills one short JSON key, in the order name, action, category, time; the
        // time is written as a bare number, not a string.
        assertEquals("{\"en\":\"boost\",\"ea\":\"click\",\"ec\":\"home\",\"et\":42}", event.toString());
    }

    // Native graphics mode makes drawing onto a canvas produce real pixels, which the getPixel
    // check needs.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void installedIconsBecomeBitmaps() {
        Bitmap plain = solid(48, Color.GREEN);
        install("com.example.plain", new BitmapDrawable(app.getResources(), plain));
        install("com.example.adaptive", new AdaptiveIconDrawable(new BitmapDrawable(app.getResources(),
                solid(108, Color.RED)), new BitmapDrawable(app.getResources(), solid(108, Color.BLUE))));
        // A BitmapDrawable icon comes back as the very same Bitmap object, not a copy.
        assertSame(plain, IconBitmaps.getAppIconBitmap(app.getPackageManager(), "com.example.plain"));
        Bitmap adaptive = IconBitmaps.getAppIconBitmap(app.getPackageManager(), "com.example.adaptive");
        // The adaptive icon is drawn into a new 108-pixel bitmap. Its centre shows the blue
        // foreground over the red background, which is the constructor's first argument.
        assertEquals(108, adaptive.getWidth());
        assertEquals(Color.BLUE, adaptive.getPixel(54, 54));
        // An unknown package yields null instead of an exception.
        assertNull(IconBitmaps.getAppIconBitmap(app.getPackageManager(), "com.example.missing"));
    }

    // Registers the package with the shadow package manager, then attaches its icon.
    private void install(String packageName, android.graphics.drawable.Drawable icon) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, icon);
    }

    @Test
    public void apkIconLoaderSortsFilesAndShowsAnApksIcon() throws Exception {
        File file = new File("a.temp");
        // The kind is told by the name's extension alone; these files need not exist.
        assertTrue(ApkIconLoader.isTempFile(file) && !ApkIconLoader.isApkFile(file) && !ApkIconLoader.isLogFile(file));
        assertTrue(ApkIconLoader.isApkFile(new File("a.apk")) && ApkIconLoader.isLogFile(new File("a.log")));
        assertEquals("image/png", ApkIconLoader.getMimeType(new File("photo.PNG")));
        assertEquals("*/*", ApkIconLoader.getMimeType(new File("notes.zzq")));
        assertNull(ApkIconLoader.getMimeType(app.getCacheDir()));

        File apk = new File(app.getCacheDir(), "tool.apk");
        PackageInfo info = new PackageInfo();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.tool";
        // The shadow answers getPackageArchiveInfo for this path only; tool.apk itself is never
        // written.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), info);
        Bitmap icon = solid(32, Color.YELLOW);
        // The unbadged icon is what the loader is expected to show, as the same Bitmap object.
        shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon("com.example.tool",
                new BitmapDrawable(app.getResources(), icon));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The instance is discarded, so only what its constructor does matters before the static
        // loadIconInto calls.
        new ApkIconLoader(activity);
        assertSame(icon, shownIcon(activity, apk));
        File adaptiveApk = new File(app.getCacheDir(), "adaptive.apk");
        // The same PackageInfo object is changed in place, so tool.apk's entry now names the
        // adaptive package too; tool.apk is not loaded again after this.
        info.applicationInfo.packageName = "com.example.adaptive";
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(adaptiveApk.getAbsolutePath(), info);
        // An adaptive icon with only a background layer still comes back drawn at 108 pixels.
        shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon("com.example.adaptive", new AdaptiveIconDrawable(
                new BitmapDrawable(app.getResources(), solid(108, Color.RED)), null));
        assertEquals(108, shownIcon(activity, adaptiveApk).getWidth());
        // a file that is no APK gets the default launcher icon
        assertEquals(48, shownIcon(activity, new File(app.getCacheDir(), "broken.apk")).getWidth());
    }

    // Polls up to 500 times, about five seconds. Each pass sleeps 10 ms so work on other threads
    // can progress, then runs what was posted to the main looper. It relies on loadIconInto having
    // already put a BitmapDrawable in the view, with a null bitmap until the icon arrives; a null
    // or other drawable fails the cast. After the last try it returns whatever bitmap is there,
    // possibly null.
    private static Bitmap shownIcon(Activity activity, File file) throws InterruptedException {
        ImageView view = new ImageView(activity);
        ApkIconLoader.loadIconInto(file, view);
        for (int i = 0; i < 500 && ((BitmapDrawable) view.getDrawable()).getBitmap() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void flashControllerSwitchesTheTorchThroughItsRepeatingRequest() throws Exception {
        // A camera with a flash unit and one 640x480 output size, registered as id 0 with the
        // shadow camera manager.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480)).build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", characteristics);
        FlashCamera2Controller flash = new FlashCamera2Controller(app);
        // The callbacks queued by the first turnOn run on the main looper during the idle below.
        // State and the recorded request are checked only after the second turnOn.
        flash.turnOn();
        ShadowLooper.idleMainLooper();
        flash.turnOn();
        assertEquals(FlashState.SWITCHED_ON, flash.getState());
        // The last repeating request carries the torch mode; RecordingSession kept it without
        // starting a capture.
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, (int) RecordingSession.request.get(CaptureRequest.FLASH_MODE));
        flash.turnOff();
        assertEquals(FlashState.SWITCHED_OFF, flash.getState());
        assertEquals(CaptureRequest.FLASH_MODE_OFF, (int) RecordingSession.request.get(CaptureRequest.FLASH_MODE));
        // After release the device behind the recorded session is closed, and createCaptureRequest
        // on a closed camera device throws IllegalStateException.
        flash.release();
        assertThrows(IllegalStateException.class, () -> RecordingSession.session.getDevice().createCaptureRequest(1));
    }

    // xhdpi fixes the density, so the pixel sizes below hold only at that density.
    @Test
    @Config(qualifiers = "xhdpi")
    public void angleContainerStacksItsLayoutAndViewsAtTheirSizes() {
        AngleContainerView panel = new AngleContainerView(app);
        View[] views = {panel.getAngleViewTheme(), panel.getAngleIndicatorViewTheme(), panel.getAngleView(),
                panel.getIndicatorView(), panel.getCornerThemeView()};
        // Pixel width and height of each view in turn; every view is square.
        int[] sizes = {670, 200, 670, 288, 106};
        assertEquals(6, panel.getChildCount());
        for (int i = 0; i < views.length; i++) {
            // Child 0 is none of these five, so view i sits at child i + 1 of six.
            assertSame(views[i], panel.getChildAt(i + 1));
            assertEquals(sizes[i], views[i].getLayoutParams().width);
            assertEquals(sizes[i], views[i].getLayoutParams().height);
        }
    }

    @Test
    public void messagesTintFontsAndHolders() {
        final List<Integer> got = new ArrayList<>();
        // Records the what of each delivered message, in order.
        MessageLayout<ActionContext> layout = new MessageLayout<ActionContext>(app) {
            @Override
            public void onMessage(Message msg) {
                got.add(msg.what);
            }
        };
        // The same what is scheduled twice, yet only one 2 arrives, so a new send replaces a
        // pending message with that what.
        layout.sendMessageDelayed(2, 1000);
        layout.sendMessageDelayed(2, 1000);
        layout.sendMessage(1);
        // Idling without moving the clock runs only the immediate message 1; the delayed one waits
        // until the clock advances a second.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1), got);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(1, 2), got);

        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        ViewGroup decor = (ViewGroup) window.getDecorView();
        int children = decor.getChildCount();
        // Tinting twice leaves one added view: the second call reuses the tagged view and only
        // changes its colour to blue.
        new StatusBarTinter().tint(window, Color.RED);
        new StatusBarTinter().tint(window, Color.BLUE);
        assertEquals(children + 1, decor.getChildCount());
        View tint = decor.getChildAt(children);
        assertEquals("ghStatusBarView", tint.getTag());
        assertEquals(Color.BLUE, ((ColorDrawable) tint.getBackground()).getColor());

        // Typefaces are cached per style: a second BOLD request gives the same object, and
        // BOLD_ITALIC gets the NORMAL one.
        Typeface bold = FontHelper.getTypeface(Typeface.BOLD);
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals(Typeface.ITALIC, FontHelper.getTypeface(Typeface.ITALIC).getStyle());
        assertSame(bold, FontHelper.getTypeface(Typeface.BOLD));
        assertSame(FontHelper.getTypeface(Typeface.NORMAL), FontHelper.getTypeface(Typeface.BOLD_ITALIC));

        ThrowableHolder holder = new ThrowableHolder();
        Throwable first = new Throwable();
        // Only the first throwable is kept; a later setOnce returns false and changes nothing.
        assertTrue(holder.setOnce(first) && !holder.setOnce(new Throwable()));
        // takeThrowable hands the stored throwable over and clears it, so the next call gives
        // null.
        assertSame(first, holder.takeThrowable());
        assertNull(holder.takeThrowable());
        // A null upstream is refused at construction with NullPointerException; the anonymous
        // subclass only supplies an empty subscribeActual.
        assertThrows(NullPointerException.class, () -> new UpstreamOperator<Object, Object>(null) {
            @Override
            protected void subscribeActual(io.reactivex.Observer<? super Object> observer) {
            }
        });
    }
}
