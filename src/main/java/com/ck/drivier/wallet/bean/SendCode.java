package com.ck.drivier.wallet.bean;

/**
 * The reply to sending a bank card verification code.
 */
public class SendCode {
}
