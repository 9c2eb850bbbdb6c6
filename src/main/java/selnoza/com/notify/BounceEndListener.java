/*
 * Bounce-end callback that makes the badge icon visible again when the bounce animation finishes.
 * It reaches the icon through owner.holder and ignores start and repeat events.
 */
package selnoza.com.notify;

import android.view.View;
import android.view.animation.Animation;

class BounceEndListener implements Animation.AnimationListener {
    final  BounceBadgeAnimator owner;
    
    BounceEndListener(BounceBadgeAnimator bounceBadgeAnimator) {
        this.owner = bounceBadgeAnimator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.holder.icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
