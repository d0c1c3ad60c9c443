/*
 * Provides shared constant tables and a weighted mod-10 digit check for subclasses of
 * CardValidatorBase.
 */
package com.ixreren.touch;

public abstract class CardNumberValidator  extends CardValidatorBase{
    final static int[] threeOnes = new int[]{1,1,1};
    final static int[] fiveOnes = new int[]{1,1,1,1,1};
    final static int[] sixOnes = new int[]{1,1,1,1,1,1};

    final static int table[][]={{3,2,1,1},{2,2,2,1},{2,1,2,2},{1,4,1,1},{1,1,3,2},{1,2,3,1},{1,1,1,4},{1,3,1,2},{1,2,1,3},{3,1,1,2}};

    /**
     * Rows 0-9 are the same array objects as the rows of table, not copies. Rows 10-19 are new
     * arrays holding each row reversed, so table[0] {3,2,1,1} becomes reversedTable[10] {1,1,2,3}.
     */
    final static int reversedTable[][]=new int[20][];

    static {
        System.arraycopy(table,0,reversedTable,0,10);
        for (int i=10;i<20;i++){
            int [] originArray = table[i-10];
            int [] shiftedArray = new int[originArray.length];
            for (int j=0;j<originArray.length;j++){
                shiftedArray[j]=originArray[originArray.length-j-1];
            }
            reversedTable[i] = shiftedArray;
        }
    }

    /**
     * Sums the digits at every second position, counting back from the second to last, triples
     * that sum, adds the remaining digits, and accepts when the total is a multiple of ten. For
     * "17" this is 1*3+7 = 10, so it returns true. Empty input returns false. Every position is
     * read by one of the two loops, so any character outside '0'-'9' throws.
     */
    static boolean isValidLuhn(CharSequence digits) throws InvalidDigitException {

        int len = digits.length();
        if (len==0) return false;

        int check_sum = 0;
        int digit;
        // With a single digit this loop starts at -1 and is skipped, so only "0" passes.
        for (int i=len-2 ; i>=0 ; i-=2) {

            digit = digits.charAt(i) - '0';
            if(digit < 0 || digit > 9)
                throw InvalidDigitException.create();

            check_sum += digit;
        }

        check_sum *= 3;

        for (int i=len-1 ; i>= 0 ; i-=2) {
            digit = digits.charAt(i) - '0';

            if(digit < 0 || digit > 9)
                throw InvalidDigitException.create();

            check_sum += digit;
        }

        return (check_sum % 10 == 0);
    }
}
