package com.drasavel.fantasy.base;

public enum Event {
    /**
     * WeChat sign in success
     */
    WE_CHAT_LOGIN_SUCCESS,
    /**
     * Mobile phone login succussfully
     */
    MOBILE_LOGIN_SUCCESS,
    /**
     * WeChat sign in failed
     */
    WE_CHAT_LOGIN_FAILED,
    /**
     * WeChat sign in finished (regardless of the results)
     */
    WE_CHAT_LOGIN_END,
    /**
     * Load Players success
     */
    LOAD_PLAYERS_SUCCESS,
    /**
     * Load Entry Detail player PK data success
     */
    LOAD_ENTRY_DETAIL_PLAYER_PK_SUCCESS,
    /**
     * Commit question
     */
    COMMIT_QUESTION_SUCCESS,
    /**
     * Load contest contestants success
     */
    LOAD_CONTEST_CONTESTANTS_SUCCESS,
    /**
     * Return to the main page
     */
    return_2_main,
    /**
     * Return to the my page
     */
    return_2_my,
    /**
     * Return to My contest list page
     */
    return_2_my_contest_list,
    /**
     * Return to the shop
     */
    return_2_shop,
    /**
     * To close the region list
     */
    close_city_list_activity,
    /**
     * Mobile phone binding success
     */
    bind_mobile_phone_success,
    /**
     * Update My page
     */
    update_my_fragment,
    /**
     * Payment success
     */
    pay_success,
    /**
     * Payment cancelled
     */
    pay_cancel,
    /**
     * Payment error
     */
    pay_error,
    /**
     * Create contest successfully
     */
    create_contest_success,
    /**
     * A user logs out
     */
    login_out,
    /**
     * Switch line-up success
     */
    switch_lineup,
	/*
    To close the app
	*/
    close_app,
    /**
     * Update 'My-contests' list
     */
    UPDATE_MY_CONTEST_LIST,
    /**
     * Synchronization success
     */
    SYNCHRONIZED_SUCCESS,
    /**
     * Exchange medal to diamond success
     */
    EXCHANGE_MEDAL2DIAMOND,
    /**
     * Withdrawal success
     */
    WITHDRAW_SUCCESS,
    /**
     * Update my wealth
     */
    UPDATE_MY_WEALTH,
    /**
     * To update my wealth then refresh the diamond list
     */
    UPDATE_MY_WEALTH_AND_REFRESH_DIAMOND_LIST,
}
