/*
 * Holds direct references to the views of the activity_share layout, so callers read fields
 * instead of repeating id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_share and hands its root to bind. bind looks up 52 child views by id in a
 * fixed order and passes them, with the root cast to ConstraintLayout, to the private constructor.
 * If any lookup returns null, bind stops at that view and throws a NullPointerException naming the
 * missing id's resource name, so a returned binding has every field set. The object keeps no other
 * state, and its fields are final and never reassigned after construction.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.velleto.android.MoadenLibya.R;

/**
 * Silences every category of compiler warning for the whole class, including any raised by the
 * long run of lookups in bind.
 */
@SuppressWarnings("all")
public final class ActivityShareBinding implements ViewBinding {
  /**
   * Top-level view of the layout, private and exposed only through getRoot; bind fills it by
   * casting the view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Declared as plain CardView, while cardView above is a MaterialCardView. The lookup in bind is
   * cast to whichever type is declared here, so the layout must supply a compatible class at this
   * id, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPrevious;

  @NonNull
  public final ImageButton ibReload;

  @NonNull
  public final ImageButton ibReloadDay;

  /**
   * Typed as RelativeLayout rather than ImageButton, as are ibShareImage and ibShareText. A change
   * of the layout element's class at these ids must be matched both here and in the matching local
   * in bind.
   */
  @NonNull
  public final RelativeLayout ibSaveImage;

  @NonNull
  public final RelativeLayout ibShareImage;

  @NonNull
  public final RelativeLayout ibShareText;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivFrameBackground;

  @NonNull
  public final ImageView ivGregMonth;

  @NonNull
  public final ImageView ivHijMonth;

  @NonNull
  public final ImageView ivQuran;

  @NonNull
  public final ImageView ivShareImage;

  @NonNull
  public final ImageView ivShareText;

  @NonNull
  public final ImageView ivWeekDay;

  /**
   * Like every other field, ll is required: bind treats none of these views as optional and fails
   * if any one is absent.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llChangeBackground;

  @NonNull
  public final LinearLayout llChangeDay;

  @NonNull
  public final LinearLayout llChangeDay2;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Typed as the Material component MaterialSwitch, so a plain Switch or SwitchCompat at
   * R.id.swSwitch would not satisfy this declared type and would fail the cast in bind.
   */
  @NonNull
  public final MaterialSwitch swSwitch;

  /**
   * The remaining fields are all TextView. This matters for the constructor, because arguments of
   * the same type can be swapped there without any compile error.
   */
  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAsrText;

  @NonNull
  public final TextView tvAsrTime;

  @NonNull
  public final TextView tvDhuhrText;

  @NonNull
  public final TextView tvDhuhrTime;

  @NonNull
  public final TextView tvDuaaBody;

  @NonNull
  public final TextView tvFajrText;

  @NonNull
  public final TextView tvFajrTime;

  @NonNull
  public final TextView tvGregDay;

  @NonNull
  public final TextView tvGregYear;

  @NonNull
  public final TextView tvHijDay;

  @NonNull
  public final TextView tvHijYear;

  @NonNull
  public final TextView tvIshaText;

  @NonNull
  public final TextView tvIshaTime;

  @NonNull
  public final TextView tvLastThirdText;

  @NonNull
  public final TextView tvLastThirdTime;

  @NonNull
  public final TextView tvMaghribText;

  @NonNull
  public final TextView tvMaghribTime;

  @NonNull
  public final TextView tvMidnightText;

  @NonNull
  public final TextView tvMidnightTime;

  @NonNull
  public final TextView tvReloadTitle;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvShareImage;

  @NonNull
  public final TextView tvSunriseText;

  @NonNull
  public final TextView tvSunriseTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance. Its 53 parameters are matched by position
   * to the call in bind, and many share a type, so reordering one list without the other still
   * compiles but binds views to the wrong fields.
   */
  private ActivityShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull CardView cardView2, @NonNull ImageButton ibNext,
      @NonNull ImageButton ibPrevious, @NonNull ImageButton ibReload,
      @NonNull ImageButton ibReloadDay, @NonNull RelativeLayout ibSaveImage,
      @NonNull RelativeLayout ibShareImage, @NonNull RelativeLayout ibShareText,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivBackground,
      @NonNull ImageView ivFrameBackground, @NonNull ImageView ivGregMonth,
      @NonNull ImageView ivHijMonth, @NonNull ImageView ivQuran, @NonNull ImageView ivShareImage,
      @NonNull ImageView ivShareText, @NonNull ImageView ivWeekDay, @NonNull LinearLayout ll,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llChangeBackground,
      @NonNull LinearLayout llChangeDay, @NonNull LinearLayout llChangeDay2,
      @NonNull LinearLayout llFooter, @NonNull RelativeLayout rlMain,
      @NonNull MaterialSwitch swSwitch, @NonNull TextView tvAppName, @NonNull TextView tvAsrText,
      @NonNull TextView tvAsrTime, @NonNull TextView tvDhuhrText, @NonNull TextView tvDhuhrTime,
      @NonNull TextView tvDuaaBody, @NonNull TextView tvFajrText, @NonNull TextView tvFajrTime,
      @NonNull TextView tvGregDay, @NonNull TextView tvGregYear, @NonNull TextView tvHijDay,
      @NonNull TextView tvHijYear, @NonNull TextView tvIshaText, @NonNull TextView tvIshaTime,
      @NonNull TextView tvLastThirdText, @NonNull TextView tvLastThirdTime,
      @NonNull TextView tvMaghribText, @NonNull TextView tvMaghribTime,
      @NonNull TextView tvMidnightText, @NonNull TextView tvMidnightTime,
      @NonNull TextView tvReloadTitle, @NonNull TextView tvSaveImage, @NonNull TextView tvShareImage,
      @NonNull TextView tvSunriseText, @NonNull TextView tvSunriseTime, @NonNull TextView tvTitle) {
    // Plain assignments with no checks: the values are non-null only because bind has already
    // rejected every null lookup before calling here.
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.ibNext = ibNext;
    this.ibPrevious = ibPrevious;
    this.ibReload = ibReload;
    this.ibReloadDay = ibReloadDay;
    this.ibSaveImage = ibSaveImage;
    this.ibShareImage = ibShareImage;
    this.ibShareText = ibShareText;
    this.ivAppIcon = ivAppIcon;
    this.ivBackground = ivBackground;
    this.ivFrameBackground = ivFrameBackground;
    this.ivGregMonth = ivGregMonth;
    this.ivHijMonth = ivHijMonth;
    this.ivQuran = ivQuran;
    this.ivShareImage = ivShareImage;
    this.ivShareText = ivShareText;
    this.ivWeekDay = ivWeekDay;
    this.ll = ll;
    this.llBottomBar = llBottomBar;
    this.llChangeBackground = llChangeBackground;
    this.llChangeDay = llChangeDay;
    this.llChangeDay2 = llChangeDay2;
    this.llFooter = llFooter;
    this.rlMain = rlMain;
    this.swSwitch = swSwitch;
    this.tvAppName = tvAppName;
    this.tvAsrText = tvAsrText;
    this.tvAsrTime = tvAsrTime;
    this.tvDhuhrText = tvDhuhrText;
    this.tvDhuhrTime = tvDhuhrTime;
    this.tvDuaaBody = tvDuaaBody;
    this.tvFajrText = tvFajrText;
    this.tvFajrTime = tvFajrTime;
    this.tvGregDay = tvGregDay;
    this.tvGregYear = tvGregYear;
    this.tvHijDay = tvHijDay;
    this.tvHijYear = tvHijYear;
    this.tvIshaText = tvIshaText;
    this.tvIshaTime = tvIshaTime;
    this.tvLastThirdText = tvLastThirdText;
    this.tvLastThirdTime = tvLastThirdTime;
    this.tvMaghribText = tvMaghribText;
    this.tvMaghribTime = tvMaghribTime;
    this.tvMidnightText = tvMidnightText;
    this.tvMidnightTime = tvMidnightTime;
    this.tvReloadTitle = tvReloadTitle;
    this.tvSaveImage = tvSaveImage;
    this.tvShareImage = tvShareImage;
    this.tvSunriseText = tvSunriseText;
    this.tvSunriseTime = tvSunriseTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view bind was given, with the narrower return type ConstraintLayout,
   * which satisfies ViewBinding's getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated detached, so the layout_ attributes on its root
   * element are not turned into layout parameters by the inflater.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_share and binds it. When attachToParent is true, parent must be
   * non-null because it is dereferenced at addView.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout parameters from it, but always
    // with attach false. Attaching is done below by addView, so bind receives the layout's own
    // root rather than parent, which is what inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks that rootView contains every required id and returns a binding over those views.
   * rootView must itself be a ConstraintLayout, because bind casts it on success.
   */
  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any null lookup breaks out of it to the throw below, which skips the
    // remaining lookups and the constructor; only a full pass reaches the return inside.
    missingId: {
      // id is written before each lookup, so after a break it still holds the id that was not
      // found. For example, if only R.id.ivQuran is absent, the first 14 lookups succeed and the
      // 15th breaks with id equal to R.id.ivQuran, whose name then goes into the message.
      id = R.id.cardView;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view of an unrelated class at this id throws ClassCastException here instead
      // of producing the missing-view error.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.ibNext;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ibPrevious;
      ImageButton ibPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ibPrevious == null) {
        break missingId;
      }

      id = R.id.ibReload;
      ImageButton ibReload = ViewBindings.findChildViewById(rootView, id);
      if (ibReload == null) {
        break missingId;
      }

      id = R.id.ibReloadDay;
      ImageButton ibReloadDay = ViewBindings.findChildViewById(rootView, id);
      if (ibReloadDay == null) {
        break missingId;
      }

      id = R.id.ibSaveImage;
      RelativeLayout ibSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (ibSaveImage == null) {
        break missingId;
      }

      id = R.id.ibShareImage;
      RelativeLayout ibShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ibShareImage == null) {
        break missingId;
      }

      id = R.id.ibShareText;
      RelativeLayout ibShareText = ViewBindings.findChildViewById(rootView, id);
      if (ibShareText == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivFrameBackground;
      ImageView ivFrameBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameBackground == null) {
        break missingId;
      }

      id = R.id.ivGregMonth;
      ImageView ivGregMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivGregMonth == null) {
        break missingId;
      }

      id = R.id.ivHijMonth;
      ImageView ivHijMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivHijMonth == null) {
        break missingId;
      }

      id = R.id.ivQuran;
      ImageView ivQuran = ViewBindings.findChildViewById(rootView, id);
      if (ivQuran == null) {
        break missingId;
      }

      id = R.id.ivShareImage;
      ImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.ivShareText;
      ImageView ivShareText = ViewBindings.findChildViewById(rootView, id);
      if (ivShareText == null) {
        break missingId;
      }

      id = R.id.ivWeekDay;
      ImageView ivWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekDay == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llBottomBar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.llChangeBackground;
      LinearLayout llChangeBackground = ViewBindings.findChildViewById(rootView, id);
      if (llChangeBackground == null) {
        break missingId;
      }

      id = R.id.llChangeDay;
      LinearLayout llChangeDay = ViewBindings.findChildViewById(rootView, id);
      if (llChangeDay == null) {
        break missingId;
      }

      id = R.id.llChangeDay2;
      LinearLayout llChangeDay2 = ViewBindings.findChildViewById(rootView, id);
      if (llChangeDay2 == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.swSwitch;
      MaterialSwitch swSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swSwitch == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAsrText;
      TextView tvAsrText = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrText == null) {
        break missingId;
      }

      id = R.id.tvAsrTime;
      TextView tvAsrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrTime == null) {
        break missingId;
      }

      id = R.id.tvDhuhrText;
      TextView tvDhuhrText = ViewBindings.findChildViewById(rootView, id);
      if (tvDhuhrText == null) {
        break missingId;
      }

      id = R.id.tvDhuhrTime;
      TextView tvDhuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDhuhrTime == null) {
        break missingId;
      }

      id = R.id.tvDuaaBody;
      TextView tvDuaaBody = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaaBody == null) {
        break missingId;
      }

      id = R.id.tvFajrText;
      TextView tvFajrText = ViewBindings.findChildViewById(rootView, id);
      if (tvFajrText == null) {
        break missingId;
      }

      id = R.id.tvFajrTime;
      TextView tvFajrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFajrTime == null) {
        break missingId;
      }

      id = R.id.tvGregDay;
      TextView tvGregDay = ViewBindings.findChildViewById(rootView, id);
      if (tvGregDay == null) {
        break missingId;
      }

      id = R.id.tvGregYear;
      TextView tvGregYear = ViewBindings.findChildViewById(rootView, id);
      if (tvGregYear == null) {
        break missingId;
      }

      id = R.id.tvHijDay;
      TextView tvHijDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHijDay == null) {
        break missingId;
      }

      id = R.id.tvHijYear;
      TextView tvHijYear = ViewBindings.findChildViewById(rootView, id);
      if (tvHijYear == null) {
        break missingId;
      }

      id = R.id.tvIshaText;
      TextView tvIshaText = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaText == null) {
        break missingId;
      }

      id = R.id.tvIshaTime;
      TextView tvIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIshaTime == null) {
        break missingId;
      }

      id = R.id.tvLastThirdText;
      TextView tvLastThirdText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastThirdText == null) {
        break missingId;
      }

      id = R.id.tvLastThirdTime;
      TextView tvLastThirdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastThirdTime == null) {
        break missingId;
      }

      id = R.id.tvMaghribText;
      TextView tvMaghribText = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghribText == null) {
        break missingId;
      }

      id = R.id.tvMaghribTime;
      TextView tvMaghribTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaghribTime == null) {
        break missingId;
      }

      id = R.id.tvMidnightText;
      TextView tvMidnightText = ViewBindings.findChildViewById(rootView, id);
      if (tvMidnightText == null) {
        break missingId;
      }

      id = R.id.tvMidnightTime;
      TextView tvMidnightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMidnightTime == null) {
        break missingId;
      }

      id = R.id.tvReloadTitle;
      TextView tvReloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadTitle == null) {
        break missingId;
      }

      id = R.id.tvSaveImage;
      TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.tvShareImage;
      TextView tvShareImage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImage == null) {
        break missingId;
      }

      id = R.id.tvSunriseText;
      TextView tvSunriseText = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseText == null) {
        break missingId;
      }

      id = R.id.tvSunriseTime;
      TextView tvSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSunriseTime == null) {
        break missingId;
      }

      // Last of the 52 lookups; once it passes, none of the locals can be null.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root of another class yields
      // ClassCastException rather than the missing-view message.
      return new ActivityShareBinding((ConstraintLayout) rootView, cardView, cardView2, ibNext,
          ibPrevious, ibReload, ibReloadDay, ibSaveImage, ibShareImage, ibShareText, ivAppIcon,
          ivBackground, ivFrameBackground, ivGregMonth, ivHijMonth, ivQuran, ivShareImage,
          ivShareText, ivWeekDay, ll, llBottomBar, llChangeBackground, llChangeDay, llChangeDay2,
          llFooter, rlMain, swSwitch, tvAppName, tvAsrText, tvAsrTime, tvDhuhrText, tvDhuhrTime,
          tvDuaaBody, tvFajrText, tvFajrTime, tvGregDay, tvGregYear, tvHijDay, tvHijYear,
          tvIshaText, tvIshaTime, tvLastThirdText, tvLastThirdTime, tvMaghribText, tvMaghribTime,
          tvMidnightText, tvMidnightTime, tvReloadTitle, tvSaveImage, tvShareImage, tvSunriseText,
          tvSunriseTime, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and itself throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, even when several views are absent,
    // because the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
