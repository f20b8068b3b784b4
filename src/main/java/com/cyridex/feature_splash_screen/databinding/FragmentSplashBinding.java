/*
 * Binds the splash fragment layout, whose root is a ConstraintLayout, and exposes the root and its
 * Lottie animation view. Both inflate overloads create the view tree detached and pass it to bind,
 * which checks the required children before building the binding.
 */
package com.cyridex.feature_splash_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.countthis.count.things.counting.template.counter.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FragmentSplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LottieAnimationView lottieView;

    public FragmentSplashBinding(ConstraintLayout rootView, 
            LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
    
    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, 
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. attachToRoot
        // false makes inflate return the layout root, which is attached explicitly below, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSplashBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.appNameTextView;
            TextView appNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (appNameTextView == null) {
                break missingId;
            }
            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            // The app-name text view must exist for bind to succeed, but it is not kept. The cast
            // fails with ClassCastException if the root is not a ConstraintLayout.
            return new FragmentSplashBinding((ConstraintLayout) rootView, lottieView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
