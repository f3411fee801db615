// Stand-in for LoadSir's SuccessCallback (LoadSir is not served): the state that shows the content.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
