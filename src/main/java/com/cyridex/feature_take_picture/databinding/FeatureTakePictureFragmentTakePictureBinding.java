/*
 * Binds the camera screen layout to nineteen typed fields plus its CoordinatorLayout root. The
 * fields cover capture and mode buttons, the CameraX preview, the category picker, the multi-count
 * list, a tooltip, a zoom slider, a progress view and an offer view. inflate creates the layout
 * and hands its root to bind. bind checks twenty-six ids in alphabetical order of name, keeps
 * nineteen of the views it finds and only verifies that the other seven exist. The first id found
 * absent ends the chain and is named in the thrown exception, so a binding built by bind has no
 * null field.
 */
package com.cyridex.feature_take_picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyridex.feature_special_offer.presentation.views.SpecialOfferView;
import com.cyridex.lib_ui_core.ZoomSlider;
import com.airbnb.lottie.LottieAnimationView;
import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

// ViewBinding for feature_take_picture_fragment_take_picture.xml
public final class FeatureTakePictureFragmentTakePictureBinding implements ViewBinding {
    /**
     * The view given to bind, cast to CoordinatorLayout; bind throws ClassCastException if the
     * layout root is of another class.
     */
    public final CoordinatorLayout root;
    /**
     * Six fields share the ImageButton type (capture, close, flash, gallery, multi-count mode and
     * tutorial), so only their order in the constructor call keeps each on its own view.
     */
    public final ImageButton buttonCapture;
    public final ImageButton buttonClose;
    public final MaterialButton buttonCloseTooltip;
    public final ImageButton buttonFlash;
    public final ImageButton buttonGallery;
    public final ImageButton buttonMultiCountMode;
    /**
     * Typed as a plain Button, unlike the MaterialButton fields, so only Button members are
     * reachable without a cast; a MaterialButton under this id still passes bind, since it extends
     * Button.
     */
    public final Button buttonMultiCountStart;
    public final MaterialButton buttonSelectCategory;
    public final ImageButton buttonTutorial;
    public final PreviewView cameraPreviewView;
    public final LinearLayout categoriesContainer;
    public final RecyclerView categoriesRecyclerView;
    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views
     * it references, so hiding this group hides them too.
     */
    public final Group contentGroup;
    public final RecyclerView multiCountRecyclerView;
    public final FrameLayout progressView;
    /**
     * Kept as a plain View and never cast in bind, so a view of any class under this id is
     * accepted.
     */
    public final View selectCategoryBackground;
    public final SpecialOfferView specialOfferView;
    public final LinearLayout tooltipContainer;
    /**
     * Last field and last id checked, so its absence is reported only once every earlier view has
     * been found.
     */
    public final ZoomSlider zoomVerticalSlider;

    /**
     * The twenty arguments follow the field order. Among same-typed arguments (six ImageButtons,
     * two MaterialButtons, two RecyclerViews, two LinearLayouts), a swapped order still compiles
     * and binds the wrong views.
     */
    public FeatureTakePictureFragmentTakePictureBinding(
            CoordinatorLayout root,
            ImageButton buttonCapture,
            ImageButton buttonClose,
            MaterialButton buttonCloseTooltip,
            ImageButton buttonFlash,
            ImageButton buttonGallery,
            ImageButton buttonMultiCountMode,
            Button buttonMultiCountStart,
            MaterialButton buttonSelectCategory,
            ImageButton buttonTutorial,
            PreviewView cameraPreviewView,
            LinearLayout categoriesContainer,
            RecyclerView categoriesRecyclerView,
            Group contentGroup,
            RecyclerView multiCountRecyclerView,
            FrameLayout progressView,
            View selectCategoryBackground,
            SpecialOfferView specialOfferView,
            LinearLayout tooltipContainer,
            ZoomSlider zoomVerticalSlider
    ) {
        this.root = root;
        this.buttonCapture = buttonCapture;
        this.buttonClose = buttonClose;
        this.buttonCloseTooltip = buttonCloseTooltip;
        this.buttonFlash = buttonFlash;
        this.buttonGallery = buttonGallery;
        this.buttonMultiCountMode = buttonMultiCountMode;
        this.buttonMultiCountStart = buttonMultiCountStart;
        this.buttonSelectCategory = buttonSelectCategory;
        this.buttonTutorial = buttonTutorial;
        this.cameraPreviewView = cameraPreviewView;
        this.categoriesContainer = categoriesContainer;
        this.categoriesRecyclerView = categoriesRecyclerView;
        this.contentGroup = contentGroup;
        this.multiCountRecyclerView = multiCountRecyclerView;
        this.progressView = progressView;
        this.selectCategoryBackground = selectCategoryBackground;
        this.specialOfferView = specialOfferView;
        this.tooltipContainer = tooltipContainer;
        this.zoomVerticalSlider = zoomVerticalSlider;
    }

    @Override
    public final View getRoot() {
        // Returns the CoordinatorLayout that bind received; for a binding made by inflate, that is
        // the freshly inflated root, attached to parent only when attachToRoot was true.
        return root;
    }

    public static FeatureTakePictureFragmentTakePictureBinding bind(View rootView) {
        // Tracks the id being looked up so the exception can name it; e.g. if buttonFlash and
        // zoomVerticalSlider are both absent, the chain stops at buttonFlash, the fourth check,
        // and only that view is reported.
        int id;
        id = R.id.buttonCapture;
        // findChildViewById returns null when no view under rootView has the id. A view of the
        // wrong class is not null, so it fails the cast with ClassCastException rather than the
        // missing-view error.
        ImageButton buttonCapture = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonCapture != null) {
            id = R.id.buttonClose;
            ImageButton buttonClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonClose != null) {
                id = R.id.buttonCloseTooltip;
                MaterialButton buttonCloseTooltip = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (buttonCloseTooltip != null) {
                    id = R.id.buttonFlash;
                    ImageButton buttonFlash = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (buttonFlash != null) {
                        id = R.id.buttonGallery;
                        ImageButton buttonGallery = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                        if (buttonGallery != null) {
                            id = R.id.buttonMultiCountMode;
                            ImageButton buttonMultiCountMode = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                            if (buttonMultiCountMode != null) {
                                id = R.id.buttonMultiCountStart;
                                Button buttonMultiCountStart = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (buttonMultiCountStart != null) {
                                    id = R.id.buttonSelectCategory;
                                    MaterialButton buttonSelectCategory = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                    if (buttonSelectCategory != null) {
                                        id = R.id.buttonTutorial;
                                        ImageButton buttonTutorial = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                        if (buttonTutorial != null) {
                                            id = R.id.cameraPreviewView;
                                            PreviewView cameraPreviewView = (PreviewView) ViewBindings.findChildViewById(rootView, id);
                                            // PreviewView comes from CameraX; like every lookup
                                            // here, its absence aborts bind before any later id is
                                            // checked.
                                            if (cameraPreviewView != null) {
                                                id = R.id.categoriesContainer;
                                                LinearLayout categoriesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (categoriesContainer != null) {
                                                    id = R.id.categoriesRecyclerView;
                                                    RecyclerView categoriesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (categoriesRecyclerView != null) {
                                                        id = R.id.contentGroup;
                                                        Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                        if (contentGroup != null) {
                                                            // views without a field are only checked for presence
                                                            id = R.id.countSwitcherContainer;
                                                            // The result is dropped, but the cast still runs on
                                                            // a found view, so a different class under this id
                                                            // throws ClassCastException.
                                                            if ((FragmentContainerView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                id = R.id.lottieViewAnalyzing;
                                                                // A layout without this animation view cannot be
                                                                // bound at all, even though no field refers to it.
                                                                if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                    id = R.id.multiCountRecyclerView;
                                                                    // Reached only after both presence checks above
                                                                    // pass; with lottieViewAnalyzing absent, this id is
                                                                    // never looked up and the error names the animation
                                                                    // view instead.
                                                                    RecyclerView multiCountRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (multiCountRecyclerView != null) {
                                                                        id = R.id.progressView;
                                                                        FrameLayout progressView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (progressView != null) {
                                                                            id = R.id.selectCategoryBackground;
                                                                            View selectCategoryBackground = ViewBindings.findChildViewById(rootView, id);
                                                                            if (selectCategoryBackground != null) {
                                                                                id = R.id.specialOfferView;
                                                                                SpecialOfferView specialOfferView = (SpecialOfferView) ViewBindings.findChildViewById(rootView, id);
                                                                                // The cast checks only that the view found under
                                                                                // this id is a SpecialOfferView.
                                                                                if (specialOfferView != null) {
                                                                                    id = R.id.textViewCategoriesTitle;
                                                                                    // The category title, hint and tooltip title are
                                                                                    // verified but not kept, so their text can only be
                                                                                    // reached through a lookup on getRoot().
                                                                                    if ((MaterialTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                        id = R.id.textViewHint;
                                                                                        if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                            id = R.id.textViewTooltipTitle;
                                                                                            if ((MaterialTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                id = R.id.tooltipContainer;
                                                                                                LinearLayout tooltipContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                // Shares the LinearLayout type with
                                                                                                // categoriesContainer, so only constructor order
                                                                                                // keeps the two apart.
                                                                                                if (tooltipContainer != null) {
                                                                                                    // Both zoom icons are checked before the slider; a
                                                                                                    // layout missing one of them fails here, naming that
                                                                                                    // icon, even when the slider is present.
                                                                                                    id = R.id.zoomMinusImageView;
                                                                                                    if ((ImageView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                        id = R.id.zoomPlusImageView;
                                                                                                        if ((ImageView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                            id = R.id.zoomVerticalSlider;
                                                                                                            ZoomSlider zoomVerticalSlider = (ZoomSlider) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (zoomVerticalSlider != null) {
                                                                                                                // Reached only after all twenty-six lookups succeed.
                                                                                                                return new FeatureTakePictureFragmentTakePictureBinding(
                                                                                                                        (CoordinatorLayout) rootView,
                                                                                                                        buttonCapture,
                                                                                                                        buttonClose,
                                                                                                                        buttonCloseTooltip,
                                                                                                                        buttonFlash,
                                                                                                                        buttonGallery,
                                                                                                                        buttonMultiCountMode,
                                                                                                                        buttonMultiCountStart,
                                                                                                                        buttonSelectCategory,
                                                                                                                        buttonTutorial,
                                                                                                                        cameraPreviewView,
                                                                                                                        categoriesContainer,
                                                                                                                        categoriesRecyclerView,
                                                                                                                        contentGroup,
                                                                                                                        multiCountRecyclerView,
                                                                                                                        progressView,
                                                                                                                        selectCategoryBackground,
                                                                                                                        specialOfferView,
                                                                                                                        tooltipContainer,
                                                                                                                        zoomVerticalSlider
                                                                                                                );
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, e.g. one ending in
        // :id/textViewHint when the hint is absent, so the message names the view rather than a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FeatureTakePictureFragmentTakePictureBinding inflate(LayoutInflater inflater) {
        // Returns a root with no parent and no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FeatureTakePictureFragmentTakePictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach is passed as false so bind gets the layout's own CoordinatorLayout rather than
        // parent; when attachToRoot is true the root is added afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.feature_take_picture_fragment_take_picture, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
