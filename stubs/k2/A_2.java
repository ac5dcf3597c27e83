// Stand-in for ExoPlayer's ExoPlayerImpl: decodes nothing; keeps the playlist, surface, volume, speed,
// repeat mode, position, play-when-ready and state the code sets, and tells its listeners.
package k2;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import com.google.android.exoplayer2.AudioBecomingNoisyManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.ShuffleOrder$DefaultShuffleOrder;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public final class A_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    private final Looper applicationLooper;
    public final i_2 loadControl;
    public final k3.y_2 b0;
    public final k3.l_2 e0 = new k3.l_2();
    public final G_2 d0 = new G_2();
    public final h3.p_2 a0 = new h3.p_2();
    public final BandwidthMeter l0 = new DefaultBandwidthMeter();
    public final l2.e_2 j0 = new l2.e_2();
    public final c_2 q0;
    public final u0 r0;
    public final AudioBecomingNoisyManager p0 = new AudioBecomingNoisyManager();
    /** The wake and Wi-Fi lock holders: the power and Wi-Fi services. */
    public final Object s0;
    public final Object t0;
    /** The playlist entries (z_2), their shuffle order and whether sources prepare lazily. */
    public final ArrayList h0 = new ArrayList();
    public ShuffleOrder$DefaultShuffleOrder B0 = new ShuffleOrder$DefaultShuffleOrder(new int[0], new Random());
    public final boolean i0 = true;
    public i0_2 T0;
    public int w0;
    public int v0;
    public float M0 = 1f;
    public m2.d L0 = new m2.d(0, 0, 1, 1, 0);
    public AudioTrack F0;
    public Surface H0;
    public Object videoOutput;
    public int surfaceWidth;
    public int surfaceHeight;
    public boolean Q0;
    /** The last payload sent to the renderers of a track type, by "trackType/messageType". */
    public final HashMap<String, Object> rendererMessages = new HashMap<>();

    public A_2(m_2 builder) {
        Context context = builder.a;
        applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        b0 = new k3.y_2(new Handler(applicationLooper));
        loadControl = (i_2) ((A.O_2) builder.f).get();
        q0 = new c_2(context, this);
        r0 = new u0(context);
        s0 = context.getSystemService(Context.POWER_SERVICE);
        t0 = context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        a0.a = d0;
        a0.b = l0;
        j0.a0 = b0;
        ((DefaultBandwidthMeter) l0).eventDispatcher.listeners.add(new BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener(b0.a, j0));
        p0_2 emptyTimeline = new p0_2(new ArrayList(), B0);
        T0 = new i0_2(emptyTimeline, new MediaPeriodId(new Object()), 1, false, 0, new j0_2(1f), 0);
    }

    /** Checks the caller is on the thread the player was made on. */
    public void b0() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Updates the available commands: the stand-in has none that change. */
    public void X() {
    }

    public void U(int trackType, int messageType, Object payload) {
        rendererMessages.put(trackType + "/" + messageType, payload);
    }

    public void V(Object output) {
        videoOutput = output;
        U(2, 1, output);
    }

    public void S(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public boolean L() {
        return T0.l;
    }

    public int M() {
        return T0.e;
    }

    /** The index of the current window in the timeline, -1 when there is none. */
    public int J() {
        return T0.a.indexOf(T0.b.periodUid);
    }

    public int F() {
        int index = J();
        return index == -1 ? 0 : index;
    }

    public long H(i0_2 playbackInfo) {
        return playbackInfo.r;
    }

    public long G() {
        return k3.B_2.usToMs(H(T0));
    }

    public long B() {
        return k3.B_2.usToMs(T0.p);
    }

    public long K() {
        return T0.a.p() ? TIME_UNSET : k3.B_2.usToMs(T0.a.durationUs(F()));
    }

    /** The period uid and position in us for a window and position in ms, null for an empty timeline. */
    public Pair R(p0_2 timeline, int windowIndex, long positionMs) {
        if (timeline.p()) {
            return null;
        }
        if (windowIndex == -1 || windowIndex >= timeline.W) {
            windowIndex = timeline.a(false);
        }
        return Pair.create(timeline.uid(windowIndex), positionMs == TIME_UNSET ? 0 : k3.B_2.E(positionMs));
    }

    public i0_2 Q(i0_2 playbackInfo, p0_2 timeline, Pair periodPosition) {
        k3.b_2.f(timeline.p() || periodPosition != null);
        if (periodPosition == null) {
            return playbackInfo.withPosition(timeline, new MediaPeriodId(new Object()), 0);
        }
        return playbackInfo.withPosition(
            timeline, new MediaPeriodId(periodPosition.first), (Long) periodPosition.second);
    }

    /** Makes playbackInfo current and tells the listeners what changed. */
    public void Z(i0_2 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
        boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
        long discontinuityStartUs, int oldMaskingIndex) {
        i0_2 old = T0;
        T0 = playbackInfo;
        if (old.e != playbackInfo.e) {
            e0.c(4, l -> ((Player.Listener) l).onPlaybackStateChanged(playbackInfo.e));
        }
        if (old.l != playbackInfo.l) {
            e0.c(5, l -> ((Player.Listener) l).onPlayWhenReadyChanged(playbackInfo.l, playWhenReadyChangeReason));
        }
        if (old.isPlaying() != playbackInfo.isPlaying()) {
            e0.c(7, l -> ((Player.Listener) l).onIsPlayingChanged(playbackInfo.isPlaying()));
        }
        if (!old.n.equals(playbackInfo.n)) {
            e0.c(12, l -> ((Player.Listener) l).onPlaybackParametersChanged(playbackInfo.n));
        }
        e0.b();
    }

    /** Prepares: buffering, or ended for an empty playlist. */
    public void T() {
        b0();
        if (T0.e != 1) {
            return;
        }
        i0_2 playbackInfo = T0.f(T0.a.p() ? 4 : 2);
        w0++;
        d0.a0.d(0);
        Z(playbackInfo, 1, 1, false, false, 5, TIME_UNSET, -1);
    }

    /** Plays when ready unless the command (from audio focus) is -1 do not play; 0 waits for focus. */
    public void Y(int playerCommand, int playWhenReadyChangeReason, boolean playWhenReady) {
        playWhenReady = playWhenReady && playerCommand != -1;
        int suppressionReason = playWhenReady && playerCommand != 1 ? 1 : 0;
        if (T0.l == playWhenReady && T0.m == suppressionReason) {
            return;
        }
        w0++;
        i0_2 playbackInfo = T0.withPlayWhenReady(playWhenReady, suppressionReason);
        d0.a0.a(1, playWhenReady ? 1 : 0, suppressionReason).b();
        Z(playbackInfo, 0, playWhenReadyChangeReason, false, false, 5, TIME_UNSET, -1);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        b0();
        int playerCommand = q0.d(M(), playWhenReady);
        Y(playerCommand, playWhenReady && playerCommand != 1 ? 2 : 1, playWhenReady);
    }

    /** Seeks to positionMs in the window at mediaItemIndex. */
    public void x(long positionMs, int mediaItemIndex) {
        b0();
        p0_2 timeline = T0.a;
        if (mediaItemIndex < 0 || (!timeline.p() && mediaItemIndex >= timeline.W)) {
            throw new G5.o_2();
        }
        w0++;
        i0_2 playbackInfo = T0.f(M() == 1 ? 1 : 2);
        playbackInfo = Q(playbackInfo, timeline, R(timeline, mediaItemIndex, positionMs));
        d0.a0.a(3, Pair.create(mediaItemIndex, k3.B_2.E(positionMs))).b();
        Z(playbackInfo, 0, 1, true, true, 1, H(playbackInfo), -1);
    }

    /** Stops: idle, nothing buffered past the position. The stand-in keeps no playback error. */
    public void W(Exception error) {
        i0_2 playbackInfo = T0.a(T0.b);
        playbackInfo.p = playbackInfo.r;
        playbackInfo.q = 0;
        playbackInfo = playbackInfo.f(1);
        w0++;
        d0.a0.d(6);
        Z(playbackInfo, 0, 1, false, false, 4, TIME_UNSET, -1);
    }
}
