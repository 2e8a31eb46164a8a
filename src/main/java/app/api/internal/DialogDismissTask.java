/*
 * Deferred step built by ErrorResolutionTask for the dialog it shows. When performed, it notifies
 * the owning ErrorResolver through onUpdated and then dismisses the dialog if it is still showing.
 */
package app.api.internal;

import android.app.Dialog;

import java.util.Objects;

final class DialogDismissTask extends DeferredAction {
    final Dialog dialog;
    final ErrorResolutionTask parent;

    DialogDismissTask(ErrorResolutionTask parent, Dialog dialog) {
        this.dialog = dialog;
        Objects.requireNonNull(parent);
        this.parent = parent;
    }

    @Override
    public final void perform() {
        parent.owner.onUpdated();
        Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
