package com.ck.drivier.wallet.bean;

import lombok.Getter;

/**
 * A withdrawal: status 0 or 1 in progress, 2 paid out; price in fen, times in epoch milliseconds.
 */
@Getter
public class WalletLog {

    private int status;
    private long withdrawalPrice;
    private long insertTime;
    private long finishTime;
}
