/*
 * Holds typed references into the item_islamic_event layout: a LinearLayout root, two nested
 * LinearLayouts, four TextViews and a divider View. inflate builds the tree from the layout
 * resource and hands the root to bind. bind checks that all seven children exist before
 * constructing the object, so code using the fields needs no null checks. The same bind can wrap a
 * view inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.velleto.android.MoadenLibya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velleto.android.MoadenLibya.R;

public final class ItemIslamicEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, so it is a separate view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llIslamicEvent;

  @NonNull
  public final LinearLayout llIslamicEventAndDate;

  @NonNull
  public final TextView tvEventDaysLeft;

  @NonNull
  public final TextView tvEventIslamicDate;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvEventsGregDate;

  @NonNull
  public final View vDivider;

  /**
   * Takes views already checked non-null by bind. Four TextView parameters sit side by side, so
   * argument order alone ties each one to its field.
   */
  private ItemIslamicEventBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIslamicEvent, @NonNull LinearLayout llIslamicEventAndDate,
      @NonNull TextView tvEventDaysLeft, @NonNull TextView tvEventIslamicDate,
      @NonNull TextView tvEventTitle, @NonNull TextView tvEventsGregDate,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.llIslamicEvent = llIslamicEvent;
    this.llIslamicEventAndDate = llIslamicEventAndDate;
    this.tvEventDaysLeft = tvEventDaysLeft;
    this.tvEventIslamicDate = tvEventIslamicDate;
    this.tvEventTitle = tvEventTitle;
    this.tvEventsGregDate = tvEventsGregDate;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIslamicEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, a combination in which the absent parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIslamicEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView after it keeps the return value
    // pointing at the item root that bind expects.
    View root = inflater.inflate(R.layout.item_islamic_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIslamicEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first. For instance, if the first five children resolve but
    // tvEventsGregDate is absent, the block exits with id equal to R.id.tvEventsGregDate, and
    // vDivider is never searched for.
    missingId: {
      id = R.id.llIslamicEvent;
      LinearLayout llIslamicEvent = ViewBindings.findChildViewById(rootView, id);
      if (llIslamicEvent == null) {
        break missingId;
      }

      id = R.id.llIslamicEventAndDate;
      LinearLayout llIslamicEventAndDate = ViewBindings.findChildViewById(rootView, id);
      if (llIslamicEventAndDate == null) {
        break missingId;
      }

      id = R.id.tvEventDaysLeft;
      TextView tvEventDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDaysLeft == null) {
        break missingId;
      }

      id = R.id.tvEventIslamicDate;
      TextView tvEventIslamicDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventIslamicDate == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tvEventsGregDate;
      TextView tvEventsGregDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsGregDate == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemIslamicEventBinding((LinearLayout) rootView, llIslamicEvent,
          llIslamicEventAndDate, tvEventDaysLeft, tvEventIslamicDate, tvEventTitle,
          tvEventsGregDate, vDivider);
    }
    // Reached only through a break, so id is always the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
