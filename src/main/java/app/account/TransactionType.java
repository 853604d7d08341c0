/*
 * Transaction kinds that expose public integer values from 0 to 2, with no reverse lookup.
 */
package app.account;

public enum TransactionType {
	DEPOSIT(0), TRANSFER(1), SWAP(2);

	public final int value;

	TransactionType(int val) {
		this.value = val;
	}

}
