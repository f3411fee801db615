// Stand-in for the Play services task API (com.google.android.gms.tasks, not served): a failure listener.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
