package com.ck.drivier.wallet.bean;

import lombok.Getter;

/**
 * A bank card for withdrawals; status not 0 marks the default card.
 */
@Getter
public class ReceipWallet {

    private int id;
    private String bankName;
    private String bankNumber;
    private int status;
}
