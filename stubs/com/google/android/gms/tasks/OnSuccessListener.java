// Stand-in for the Play services task API (com.google.android.gms.tasks, not served): a success listener.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
