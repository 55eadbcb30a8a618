/*
 * Acts as one TextWatcher for several screens, with target cast to the screen type that matches
 * kind. Kind 0 filters a CurrencyPicker's entries by name, 1 updates a support form's submit
 * control, 2 posts a task before each edit of a giveaway code, and any other value recomputes the
 * points to deduct on a scan screen. A target of the wrong type for its kind makes the cast throw
 * ClassCastException.
 */
package app.picker;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mynameismidori.currencypicker.CurrencyPicker;

import app.analytics.StringHelper;

import java.util.Locale;

import offerwall.ui.TaskRunnable;
import galvino.instant.payout.activity.ContactSupportActivity;
import galvino.instant.payout.activity.Q_GiveAwayActivity;
import galvino.instant.payout.activity.Q_ScanInfoActivity;

// kind selects which screen's input this watcher serves
public final class SearchWatcher implements TextWatcher {
    public final int kind;
    /**
     * Held as Object and cast in each callback according to kind.
     */
    public final Object target;

    public SearchWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                Object activity = target;
                ((Q_GiveAwayActivity)activity).codeInput.post(new TaskRunnable(this, 18));
                return;
            default:
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                CurrencyPicker picker = (CurrencyPicker)target;

                // Matching is a case-insensitive substring test with English lowercasing, e.g. the
                // query "ger" keeps an entry named "Germany", and an empty query keeps every
                // entry.
                String query = editable.toString();
                // w is cleared and refilled from v on every change, and only then is
                // notifyDataSetChanged called on u.
                picker.w.clear();
                for (Object entry : picker.v) {
                    CountryItem item = (CountryItem)entry;
                    if (item.name.toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                        picker.w.add(item);
                    }
                }
                picker.u.notifyDataSetChanged();
                return;
            case 1:
                ContactSupportActivity activity = (ContactSupportActivity)target;
                // The enabled state and the label both compare trimmed text, so an edit that only
                // adds surrounding spaces counts as unchanged.
                activity.pickButtonContainer.setEnabled(!activity.queryInput.getText().toString().trim().equals(activity.response.getQuery().trim()));
                activity.headerText.setText(!activity.queryInput.getText().toString().trim().equals(activity.response.getQuery().trim()) ? "Submit Changes" : "Submit");
                return;
            case 2:
                return;
            default:
                Q_ScanInfoActivity scanActivity = (Q_ScanInfoActivity)target;
                // Blank input hides the deduction line without parsing. Otherwise both numbers go
                // through Integer.parseInt, which throws NumberFormatException on non-integer
                // text.
                if (scanActivity.quantityInput.getText().toString().trim().length() > 0) {
                    scanActivity.deductionText.setVisibility(View.VISIBLE);


                    int quantity, pointValue, points;
                    String text, withFees;
                    StringBuilder builder;

                    quantity = Integer.parseInt(scanActivity.quantityInput.getText().toString().trim());
                    pointValue = Integer.parseInt(scanActivity.scanData.getPointValue());
                    points = pointValue * quantity;
                    text = StringHelper.concatIntString(points, " points") ;

                    // below the limit a fee is added to the deducted points
                    if (quantity < scanActivity.feeLimit) {
                        // Example: pointValue 10 and quantity 3 give 30 points. With feeLimit 5
                        // and feePoints 2, totalPoints becomes 32, while a quantity of 5 or more
                        // leaves it at 30.
                        scanActivity.totalPoints = scanActivity.feePoints + points;
                        // The fee breakdown is added to the message only when feePoints is
                        // positive, and with zero fees totalPoints still equals points.
                        if (scanActivity.feePoints > 0) {
                            builder = StringHelper.newBuilderTwo(text,  " + ").append(scanActivity.feePoints).append(" points(Fees) = ");
                            withFees = StringHelper.appendIntString(builder, scanActivity.totalPoints, " points");
                            text = withFees;
                        }
                    } else {
                        scanActivity.totalPoints = points;
                    }

                    String message = StringHelper.concat2(text, "\nwill be deducted from your wallet.");

                    scanActivity.deductionText.setText(message);
                }

                else{
                    scanActivity.deductionText.setVisibility(View.GONE);
                }
                return;
        }
    }
}
