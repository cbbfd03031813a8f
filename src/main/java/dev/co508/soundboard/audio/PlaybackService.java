/*
 * Runs a media-playback foreground service whose ongoing notification shows how many players are
 * playing. The constructor sets up a main-dispatcher coroutine scope and a lazy AudioFocusManager.
 * onCreate registers the low-importance "playback" channel and launches a PlaybackWorker in that
 * scope, and onDestroy cancels the scope. Each onStartCommand pauses everything for the STOP_ALL
 * action, counts PLAYING entries in the manager's state map, builds the notification, puts the
 * service in the foreground, and stops it when the count is zero. The notification's Stop all
 * button sends that same STOP_ALL action back to this service.
 */
package dev.co508.soundboard.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.graphics.drawable.IconCompatAccess;

import dev.co508.soundboard.MainActivity;
import dev.co508.soundboard.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import unnamed.AudioFocusManager;
import unnamed.Defaults;
import unnamed.IconUriResolver;
import unnamed.NotificationAction;
import unnamed.NotificationApi28;
import unnamed.NotificationApi29;
import unnamed.NotificationApi31;
import unnamed.NotificationApi36;
import unnamed.NotificationApi37;
import unnamed.PlayerInitializer;
import unnamed.PlayerState;
import unnamed.PlaybackWorker;
import unnamed.Preconditions;
import unnamed.ScopeUtils;

public final class PlaybackService extends Service {
    /**
     * Shared by every coroutine the service launches, and cancelled in onDestroy.
     */
    public final CoroutineScope scope;
    /**
     * Created on the first getValue from a PlayerInitializer given argument 1 and this service,
     * and used as an AudioFocusManager.
     */
    public final Lazy playerHolder;

    public PlaybackService() {
        MainCoroutineDispatcher mainDispatcher
            = Dispatchers.getMain();
        // The scope joins the main dispatcher with the Defaults job. onDestroy cancels it, so
        // work launched here ends with the service.
        scope = ScopeUtils.create(mainDispatcher.plus(Defaults.INSTANCE.job));
        PlayerInitializer delegate
            = new PlayerInitializer(1, this);
        playerHolder = LazyKt.lazy(delegate);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // IMPORTANCE_LOW posts without sound. Creating a channel whose id
        // already exists only updates its name and description, so repeating this on every
        // onCreate is harmless.
        NotificationChannel channel = new NotificationChannel(
            "playback",
            this.getString(R.string.playback_channel_name),
            NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription(this.getString(R.string.playback_channel_description));
        // The channel shows no launcher badge.
        channel.setShowBadge(false);
        Object systemService = this.getSystemService(Context.NOTIFICATION_SERVICE);
        ((NotificationManager) systemService).createNotificationChannel(channel);
        PlaybackWorker delegate
            = new PlaybackWorker(this, null, 8);
        // The PlaybackWorker runs as the launched coroutine. It starts at once under
        // CoroutineStart.DEFAULT and ends when the scope is cancelled.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, delegate);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    @Override
    public final void onDestroy() {
        // The scope is cancelled before super.onDestroy, so the PlaybackWorker and any other job
        // in it end with the service.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one with any other action, gives false, because areEqual accepts a
        // null action.
        boolean stopAll = Intrinsics.areEqual(intent != null ? intent.getAction() : null, "dev.co508.soundboard.STOP_ALL");
        Lazy lazy = playerHolder;
        if (stopAll) {
            ((AudioFocusManager) lazy.getValue()).pauseAllPlaying();
        }
        // The state flow's current value maps players to states, and only values identical to
        // PlayerState.PLAYING are counted.
        Map playerStates = (Map) ((AudioFocusManager) lazy.getValue()).stateHolder.stateFlow.getValue();
        boolean isPlaying = !playerStates.isEmpty();
        // For example, states {a: PLAYING, b: PAUSED, c: PLAYING} give playing = 2, and an empty
        // map leaves it at 0.
        int playing = 0;
        if (isPlaying) {
            for (Map.Entry entry : (Set<Map.Entry>) playerStates.entrySet()) {
                Object obj = entry.getValue();
                if (obj == PlayerState.PLAYING) {
                    playing++;
                }
            }
        }
        // The notification is built and startForeground reached on every path, even when nothing
        // is playing, so the service is in the foreground before stopSelf can run.
        Notification notification = buildPlaybackNotification(playing);
        int sdk = Build.VERSION.SDK_INT;
        // Below API 29 no type is passed.
        int foregroundType = sdk >= 29 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK : 0;
        // The API 34 test comes before the API 29 test, so newer devices take the first helper.
        // Both pass the media-playback type.
        if (sdk >= 34) {
            NotificationApi29.startForegroundType34(this, notification, foregroundType);
        } else if (sdk >= 29) {
            NotificationApi29.startForegroundType29(this, notification, foregroundType);
        } else {
            // Below API 29 the foreground notification uses id 1 and no type.
            startForeground(
                1,
                notification
            );
        }
        if (playing == 0) {
            // A start that finds nothing playing still goes foreground first and then ends the
            // service.
            stopSelf();
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Builds the ongoing transport notification. Its title is the app name, its text is the plural
     * count, a tap opens MainActivity, and a single Stop all action sends STOP_ALL back to this
     * service. Values are first set on a bare Notification and then copied into a
     * Notification.Builder for the playback channel, with SDK-gated helpers applied on newer
     * platforms.
     */
    public final Notification buildPlaybackNotification(final int playingCount) {
        Intent intent = new Intent(this, MainActivity.class);
        int openFlags = PendingIntent.FLAG_IMMUTABLE;
        // FLAG_IMMUTABLE means the holder of this PendingIntent cannot fill in or change the
        // intent.
        PendingIntent openIntent = PendingIntent.getActivity(this, 0, intent, openFlags);
        Intent stopAllIntent = new Intent(this, PlaybackService.class).setAction("dev.co508.soundboard.STOP_ALL");
        // The same flag as openFlags. Request codes 0 and 1 keep the
        // two PendingIntents distinct.
        int stopAllFlags = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent stopAllPendingIntent = PendingIntent.getService(this, 1, stopAllIntent, stopAllFlags);
        // Entries in actions become notification buttons in the loop below. remoteActions is
        // checked for entries further down, and invisibleActions feeds the car extensions bundle.
        List<NotificationAction> actions = new ArrayList<>();
        final List remoteActions = new ArrayList();
        final List<NotificationAction> invisibleActions = new ArrayList<>();
        Notification notification2 = new Notification();
        notification2.when = System.currentTimeMillis();
        // -1 is Notification.STREAM_DEFAULT, the value the builder receives through this template.
        notification2.audioStreamType = -1;
        List<String> people = new ArrayList<>();
        notification2.icon = R.drawable.ic_stat_playing;

        CharSequence contentTitle = this.getString(R.string.app_name);
        // The title and text are each cut to 5120 characters. For example, a 6000-character title
        // keeps its first 5120.
        if (contentTitle != null && contentTitle.length() > 5120) {
            contentTitle = contentTitle.subSequence(0, 5120);
        }
        Resources resources = this.getResources();
        int id = R.plurals.sounds_playing;
        int count = playingCount;
        // The count both chooses the plural form and fills the format argument. In English, 1
        // takes the "one" form and 3 the "other" form, with 3 inserted.
        CharSequence contentText = resources.getQuantityString(id, count, Integer.valueOf(count));
        if (contentText != null && contentText.length() > 5120) {
            contentText = contentText.subSequence(0, 5120);
        }

        String stopAction = this.getString(R.string.stop_all);
        actions.add(new NotificationAction(stopAction, stopAllPendingIntent));

        // This sets bit 2 in flags. The builder chain reads it back through (flags & 2) to make
        // the notification ongoing, while its tests for 8, 0x10 and 0x80 stay false.
        notification2.flags |= 2;
        Bundle extras = new Bundle();

        // The builder is tied to the "playback" channel that onCreate registers.
        Notification.Builder _native = new Notification.Builder(this, "playback");

        // Most values come from the fresh template, so unset fields pass their defaults to the
        // builder, such as null views, zero lights and zero defaults.
        _native.setWhen(notification2.when)
            .setSmallIcon(notification2.icon, notification2.iconLevel)
            .setContent(notification2.contentView)
            .setTicker(notification2.tickerText, null)
            .setVibrate(notification2.vibrate)
            .setLights(notification2.ledARGB, notification2.ledOnMS, notification2.ledOffMS)
            .setOngoing((notification2.flags & 2) != 0)
            .setOnlyAlertOnce((notification2.flags & 8) != 0)
            .setAutoCancel((notification2.flags & 0x10) != 0)
            .setDefaults(notification2.defaults)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentInfo(null)
            .setContentIntent(openIntent)
            .setDeleteIntent(notification2.deleteIntent)
            .setFullScreenIntent(null, (notification2.flags & 0x80) != 0)
            .setNumber(0)
            .setProgress(0, 0, false);

        // The cast selects the Icon overload of setLargeIcon for the null argument.
        _native.setLargeIcon((Icon)null);
        _native.setSubText(null)
            .setUsesChronometer(false)
            .setPriority(0);

        // Each action becomes a Notification.Action. Its icon is converted, its extras are copied,
        // and compat keys for generated replies, semantic action and showsUserInterface are
        // written.
        for (final NotificationAction notificationAction : actions) {
            final IconCompat source = notificationAction.icon;
            final boolean allowGeneratedReplies = notificationAction.allowGeneratedReplies;
            final Bundle extras3 = notificationAction.extras;

            // Converts the action's IconCompat into a framework Icon.
            Icon nativeIcon;
            toIcon: {
                if (source != null) {
                    // mType decides how obj1 is read: -1 is already a platform Icon, 1 a Bitmap, 2
                    // a resource in a package, 3 byte data with offset mInt1 and length mInt2, 4 a
                    // content URI string, 5 an adaptive Bitmap, and 6 a file URI.
                    int type = source.mType;
                    switch (type) {
                        case -1:
                            nativeIcon = (Icon) IconCompatAccess.obj1(source);
                            // Leaving the labelled block skips the tint step, so an existing
                            // platform Icon keeps its own tint.
                            break toIcon;
                        case 1:
                            nativeIcon = Icon.createWithBitmap((Bitmap) IconCompatAccess.obj1(source));
                            break;
                        case 2: {
                            String resPackage;
                            if (type == -1) {
                                Object platformIcon = IconCompatAccess.obj1(source);
                                if (Build.VERSION.SDK_INT >= 28) {
                                    resPackage = NotificationApi28.getResPackage(platformIcon);
                                } else {
                                    try {
                                        resPackage = (String) platformIcon.getClass().getMethod("getResPackage", null).invoke(platformIcon, null);
                                    } catch (IllegalAccessException e) {
                                        Log.e("IconCompat", "Unable to get icon package", e);
                                        resPackage = null;
                                    } catch (InvocationTargetException e) {
                                        Log.e("IconCompat", "Unable to get icon package", e);
                                        resPackage = null;
                                    } catch (NoSuchMethodException e) {
                                        Log.e("IconCompat", "Unable to get icon package", e);
                                        resPackage = null;
                                    }
                                }
                            } else {
                                if (type != 2) {
                                    String message = "called getResPackage() on " + source;
                                    throw new IllegalStateException(message);
                                }
                                String resPackageName = source.mString1;
                                // Without a package name, the package is the text before the first ':' of the
                                // resource name, e.g. "pkg:drawable/x" gives "pkg".
                                resPackage = resPackageName != null && !TextUtils.isEmpty(resPackageName)
                                        ? source.mString1 : ((String) IconCompatAccess.obj1(source)).split(":", -1)[0];
                            }
                            // mInt1 supplies the resource id inside the package found above.
                            nativeIcon = Icon.createWithResource(resPackage, source.mInt1);
                            break;
                        }
                        case 3:
                            nativeIcon = Icon.createWithData((byte[]) IconCompatAccess.obj1(source), source.mInt1, source.mInt2);
                            break;
                        case 4:
                            nativeIcon = Icon.createWithContentUri((String) IconCompatAccess.obj1(source));
                            break;
                        case 5:
                            nativeIcon = Icon.createWithAdaptiveBitmap((Bitmap) IconCompatAccess.obj1(source));
                            break;
                        case 6:
                            // Below API 30 a file URI icon cannot be converted here, and the
                            // method throws IllegalArgumentException.
                            if (Build.VERSION.SDK_INT < 30) {
                                String message = "Context is required to resolve the file uri of the icon: " + source.getUri();
                                throw new IllegalArgumentException(message);
                            }
                            nativeIcon = IconUriResolver.fromUri(source.getUri());
                            break;
                        default:
                            Preconditions.throwIllegalArgument("Unknown type");
                            return null;
                    }
                    // The tint list and mode are copied onto the converted icon for every type
                    // except -1.
                    ColorStateList tintList = source.mTintList;
                    if (tintList != null) {
                        nativeIcon.setTintList(tintList);
                    }
                    PorterDuff.Mode tintMode = IconCompatAccess.tintMode(source);
                    // The tint mode is applied only when it differs from IconCompat's default tint mode.
                    if (tintMode != IconCompatAccess.DEFAULT_TINT_MODE) {
                        nativeIcon.setTintMode(tintMode);
                    }
                } else {
                    nativeIcon = null;
                }
            }
            final CharSequence title2 = notificationAction.title;
            final PendingIntent actionIntent = notificationAction.pendingIntent;

            Notification.Action.Builder builder2 = new Notification.Action.Builder(nativeIcon, title2, actionIntent);
            Bundle bundle2;
            if (extras3 != null) {
                // The action's extras are copied, so the keys written below never alter the
                // action's own Bundle.
                bundle2 = new Bundle(extras3);
            }
            else {
                bundle2 = new Bundle();
            }
            // The compat key and the builder setting receive the same allowGeneratedReplies value.
            bundle2.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
            builder2.setAllowGeneratedReplies(allowGeneratedReplies);
            bundle2.putInt("android.support.action.semanticAction", 0);
            // Each helper runs only on its API level or higher, so older platforms never meet
            // builder methods they lack.
            if (Build.VERSION.SDK_INT >= 28) {
                NotificationApi28.setSemanticAction(builder2);
            }
            if (Build.VERSION.SDK_INT >= 29) {
                NotificationApi29.setContextual(builder2);
            }
            if (Build.VERSION.SDK_INT >= 31) {
                NotificationApi31.setAuthenticationRequired(builder2);
            }
            if (Build.VERSION.SDK_INT >= 37) {
                NotificationApi37.setUserContextual(builder2);
                NotificationApi37.setDeleteAction(builder2);
            }
            bundle2.putBoolean("android.support.action.showsUserInterface", notificationAction.showsUserInterface);
            // addExtras merges bundle2 into the action's extras before the action is built and
            // added.
            builder2.addExtras(bundle2);
            _native.addAction(builder2.build());
        }

        boolean localOnly = false;
        String group = null;
        String sortKey  = null;
        boolean groupSummary = false;
        // CATEGORY_TRANSPORT marks a media transport control, and VISIBILITY_PUBLIC shows the full
        // content on the lock screen.
        String category = Notification.CATEGORY_TRANSPORT;
        int color = 0;
        int visibility = Notification.VISIBILITY_PUBLIC;

        // setShowWhen(false) hides the timestamp even though when was set above.
        Notification.Builder builder2 = _native.setShowWhen(false)
            .setLocalOnly(localOnly)
            .setGroup(group)
            .setSortKey(sortKey)
            .setGroupSummary(groupSummary)
            .setCategory(category)
            .setColor(color)
            .setVisibility(visibility)
            .setPublicVersion(null)
            .setSound(notification2.sound, notification2.audioAttributes);

        // Below API 28, people are merged through an ArraySet. previousPeople starts empty, so the
        // result holds just the people list.
        if (Build.VERSION.SDK_INT < 28) {
            List previousPeople = new ArrayList(remoteActions.size());
            Iterator iterator = remoteActions.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                Preconditions.unreachable();
                return null;
            }

            // The set is sized for both lists, and any name that appears twice is kept once.
            ArraySet mergedPeople = new ArraySet(previousPeople.size() + people.size());
            mergedPeople.addAll(previousPeople);
            mergedPeople.addAll(people);
            people = new ArrayList(mergedPeople);
        }

        // Each remaining name is added to the builder as a person.
        if (!people.isEmpty()) {
            for (String str : people) {
                builder2.addPerson(str);
            }
        }

        Bundle extras5 = null;
        // Invisible actions are stored as bundles keyed by their index, "0", "1" and so on. Each
        // holds the icon resource id, title, intent, copied extras and flags, all placed under
        // invisible_actions in the android.car.EXTENSIONS bundle.
        if (invisibleActions.size() > 0) {
            extras5 = new Bundle();
            // extras5 was just created, so getBundle returns null and a fresh Bundle is used.
            Bundle bundle = extras5.getBundle("android.car.EXTENSIONS");
            if (bundle == null) {
                bundle = new Bundle();
            }
            Bundle bundle2 = new Bundle(bundle);
            Bundle actionExtrasMap = new Bundle();
            for (int i2 = 0; i2 < invisibleActions.size(); i2++) {
                String key = Integer.toString(i2);
                NotificationAction notificationAction2 = invisibleActions.get(i2);
                Bundle actionExtras2 = new Bundle();
                IconCompat originalIcon = notificationAction2.icon;
                Bundle sourceExtras = notificationAction2.extras;
                // An action without an icon is stored with resource id 0.
                actionExtras2.putInt("icon", originalIcon != null ? originalIcon.getResId() : 0);
                actionExtras2.putCharSequence("title", notificationAction2.title);
                actionExtras2.putParcelable("actionIntent", notificationAction2.pendingIntent);
                Bundle bundle3 = sourceExtras != null ? new Bundle(sourceExtras) : new Bundle();
                bundle3.putBoolean("android.support.allowGeneratedReplies", notificationAction2.allowGeneratedReplies);
                actionExtras2.putBundle("extras", bundle3);
                actionExtras2.putParcelableArray("remoteInputs", null);
                actionExtras2.putBoolean("showsUserInterface", notificationAction2.showsUserInterface);
                actionExtras2.putInt("semanticAction", 0);
                actionExtrasMap.putBundle(key, actionExtras2);
            }

            // The same map goes into both the original car bundle and its copy. The copy goes into
            // extras, and the original goes into extras5, which is handed to the builder below.
            bundle.putBundle("invisible_actions", actionExtrasMap);
            bundle2.putBundle("invisible_actions", actionExtrasMap);
            extras5.putBundle("android.car.EXTENSIONS", bundle);
            extras.putBundle("android.car.EXTENSIONS", bundle2);
        }

        // extras5 stays null unless there are invisible actions.
        builder2.setExtras(extras5);
        builder2.setRemoteInputHistory((CharSequence[]) null);
        builder2.setBadgeIconType(0);
        builder2.setSettingsText(null);
        builder2.setShortcutId(null);
        builder2.setTimeoutAfter(0L);
        builder2.setGroupAlertBehavior(0);
        // The channel id is the non-empty literal "playback", so this branch always runs and
        // clears sound, defaults, lights and vibration. The channel governs those from API 26 on.
        boolean hasChannelId = !TextUtils.isEmpty("playback");
        if (hasChannelId) {
            builder2.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
        }

        int sdk = Build.VERSION.SDK_INT;
        // From API 28, any entry in remoteActions leads to Preconditions.unreachable, as in the
        // pre-28 branch above.
        if (sdk >= 28) {
            Iterator iterator = remoteActions.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                Preconditions.unreachable();
                return null;
            }
        }
        // Bubble metadata and system-generated contextual actions go through the API 29 helper,
        // and the background image through the API 36 helper, each only on its level or higher.
        if (sdk >= 29) {
            NotificationApi29.setBubbleMetadata(builder2);
            NotificationApi29.setAllowSystemGeneratedContextualActions(builder2);
        }
        if (sdk >= 36) {
            NotificationApi36.setBackgroundImageUri(builder2);
        }

        // build produces the Notification that onStartCommand passes to startForeground.
        Notification notification = builder2.build();
        return notification;
    }
}
