package com.ralrobex.phonefast.activity;

/**
 * 宿主Activity切换Fragment的接口
 */
public interface IJumpFragment {

    void jumpFragment(int index);

    void goback();

    /**
     * @param data 一个CleanActionDetail
     * @param cleanActionType CleanActionType的code
     */
    void jumpFragmentAndSaveData(int index, Object data, String cleanActionType);
}
