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
 * Holds a target c for kind. Kind 16: subscribes FCM to the topic c. Kind 24: shows the consent
 * form of the GdprConsentContext c if one is required. Kind 25: reloads the favourites of the
 * FavoriteFragment c. Kind 26: passes an AdMob reward to the rewarded listener c. Kind 27: that
 * reward, c the AdMob reward item.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class d implements SwipeRefreshLayout.OnRefreshListener, SuccessContinuation,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, com.google.android.gms.ads.OnUserEarnedRewardListener,
        com.unity3d.mediation.mediationadapter.ad.rewarded.a {
    public final Object c;
    public final int kind;

    public d(Object target, int kind) {
        this.c = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        FavoriteFragment fragment = (FavoriteFragment) c;
        fragment.showList(((AppDao) fragment.db).getFavorites());
    }

    @Override
    public final Task then(Object messaging) {
        return ((FirebaseMessaging) messaging).subscribeToTopic((String) c);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        GdprConsentContext consentContext = (GdprConsentContext) c;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(consentContext.activity, new AdsInitOnConsentListener(consentContext));
    }

    @Override
    public final void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem reward) {
        ((com.unity3d.mediation.mediationadapter.ad.rewarded.d) c).f(new d(reward, 27));
    }

    @Override
    public final String getType() {
        return ((com.google.android.gms.ads.rewarded.RewardItem) c).getType();
    }

    @Override
    public final String getAmount() {
        return String.valueOf(((com.google.android.gms.ads.rewarded.RewardItem) c).getAmount());
    }
}
