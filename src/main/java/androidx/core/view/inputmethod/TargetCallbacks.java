package androidx.core.view.inputmethod;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvozo.bussidadiputro.fragment.FavoriteFragment;
import com.google.android.gms.ads.internal.client.AppDao;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.messaging.FirebaseMessaging;
import com.synerex.ads.gdpr.AdsInitOnConsentListener;
import com.synerex.ads.gdpr.GdprConsentContext;

/**
 * Holds a target for kind. Kind 16: subscribes FCM to the target topic. Kind 24: shows the consent
 * form of the target GdprConsentContext if one is required. Kind 25: reloads the favourites of the
 * target FavoriteFragment. Kind 26: passes an AdMob reward to the target rewarded listener. Kind 27: that
 * reward, the target being the AdMob reward item.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TargetCallbacks implements SwipeRefreshLayout.OnRefreshListener, SuccessContinuation,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, com.google.android.gms.ads.OnUserEarnedRewardListener,
        com.unity3d.mediation.mediationadapter.ad.rewarded.AdapterReward {
    public final Object target;
    public final int kind;

    public TargetCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        FavoriteFragment fragment = (FavoriteFragment) target;
        // fragment.db must be the AppDao. The list is read again in full on each refresh.
        fragment.showList(((AppDao) fragment.db).getFavorites());
    }

    @Override
    public final Task then(Object messaging) {
        // target is the topic name. The returned task completes when the subscription does.
        return ((FirebaseMessaging) messaging).subscribeToTopic((String) target);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        GdprConsentContext consentContext = (GdprConsentContext) target;
        // The form is shown only when consent is required. AdsInitOnConsentListener is called
        // either way once this finishes.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(consentContext.activity, new AdsInitOnConsentListener(consentContext));
    }

    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem reward) {
        ((com.unity3d.mediation.mediationadapter.ad.rewarded.RewardedShowListener) target).onUserRewarded(new TargetCallbacks(reward, 27));
    }

    @Override
    public final String getType() {
        // Only valid for kind 27, where target is the RewardItem.
        return ((com.google.android.gms.ads.rewarded.RewardItem) target).getType();
    }

    @Override
    public final String getAmount() {
        // AdMob's amount is an int and is passed on as text, so 10 becomes "10".
        return String.valueOf(((com.google.android.gms.ads.rewarded.RewardItem) target).getAmount());
    }
}
