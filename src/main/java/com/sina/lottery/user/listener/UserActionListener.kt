/*
 * Declares callbacks for login, logout, register, forgot-password, agreement toggle and cancel
 * actions.
 */
package com.sina.lottery.user.listener

interface UserActionListener {
    fun onLoginClick()

    fun onLogoutClick()

    fun onRegisterClick()

    fun onForgotPasswordClick()

    fun onAgreementChanged(isChecked: Boolean)

    fun onCancel()

}
