package com.ck.drivier.wallet.bean;

/**
 * The reply to adding a bank card; a reply that parses means the card was added.
 */
public class BankName {
}
