/*
 * Turns raw strings into display text for card, account and phone numbers, money amounts and
 * dates, and turns amounts typed with spaces or commas back into plain numbers. The class members
 * need an instance but keep no state. The companion object repeats formatAmount, formatDate,
 * getFormatedDate, getDateFromSeconds and getMilliseconds with identical bodies, so a change to
 * one copy needs the same change in its twin. formatMoney reads decimalFormat, which is rebuilt on
 * every read from pattern and formatSymbols, and formatSymbols is itself rebuilt from locale, so
 * nothing is cached between calls. Each date helper makes a new SimpleDateFormat with the default
 * locale and time zone, and the parsing ones print the trace and return an empty string or 0 when
 * parsing fails.
 */
package fido.mkb_mobile.utils

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.StringTokenizer

class Format {

    /**
     * Being an extension declared inside Format, it can only be called where a Format instance is
     * the receiver, as in with(Format()) { ... }. Spaces are stripped first, then a space goes
     * before every fourth remaining character, so "1234 5678123" becomes "1234 5678 123".
     */
    fun String.formatCard(): String {
        var i: Int
        var s = this.replace("[ ]".toRegex(), "")
        var output = StringBuilder()
        i = 0
        while (i < s.length) {
            if (i % 4 == 0 && i != 0) {
                output.append(" ")
            }
            output.append(s[i])
            i++
        }
        return output.toString()
    }

    fun formatAmount(value: String?): String {
        if (value != null) {
            var result = ""
            var sum = value
            // Commas become dots first, so "1234567,89" and "1234567.89" split the same way below.
            if (sum.contains(",")) {
                sum = sum.replace(",", ".")
            }
            val stringTokenizer = StringTokenizer(sum, ".")
            var cents = ""
            // Only the first two dot-separated pieces are kept: "1.2.3" gives integer part "1" and
            // cents "2", and "3" is dropped. With a single piece, the whole text stays in sum,
            // including any trailing dot.
            if (stringTokenizer.countTokens() > 1) {
                sum = stringTokenizer.nextToken()
                cents = stringTokenizer.nextToken()
            }

            val buffer = StringBuilder()
            var count = 0
            var i = sum.length - 1
            // This is reached only when sum kept a trailing dot, as with "1234.", which gives "1
            // 234."; the dot is written first and skipped by the loop. Reading the last character
            // here requires a non-empty value.
            if (sum[sum.length - 1] == '.') {
                buffer.append(".")
                i--
            }
            while (i >= 0) {
                // Walking from right to left, a space is put in front after every three
                // characters, so "1234567" with cents "89" ends as "1 234 567.89".
                if (count == 3) {
                    buffer.insert(0, " ")
                    count = 0
                }
                buffer.insert(0, sum[i])
                count++
                i--
            }
            if (cents.isNotEmpty()) {
                buffer.append(".")
                buffer.append(cents)
            }
            result = buffer.toString()
            return result
        }
        return ""
    }

    /**
     * Both patterns use the default locale and time zone. A ParseException prints its trace and
     * leaves the empty string. An invalid pattern throws IllegalArgumentException from the
     * constructor, which is not caught here.
     */
    fun formatDate(date: String, formatFrom: String, formatTo: String): String {
        val inputFormat = SimpleDateFormat(formatFrom)
        val outputFormat = SimpleDateFormat(formatTo)
        var outText: String = ""
        try {
            outText = outputFormat.format(inputFormat.parse(date))
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        return outText

    }

    /**
     * This is a fixed-pattern case of formatDate, from yyyy-MM-dd'T'HH:mm:ss to dd.MM.yyyy
     * HH:mm:ss. parse(String) needs only a matching prefix, so text after the seconds, such as a
     * zone suffix, is ignored.
     */
    fun getFormatedDate(date: String): String {
        var inFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var outFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
        var outText: String = ""
        try {
            outText = outFormat.format(inFormat.parse(date))
        } catch (ex: ParseException) {
            ex.printStackTrace()
        }
        return outText
    }

    /**
     * Seconds are scaled to epoch milliseconds and rendered in the default time zone with the
     * given pattern.
     */
    fun getDateFromSeconds(seconds: Long, dateFormat: String): String {
        var sdfDate = SimpleDateFormat("$dateFormat")
        var calendar = Calendar.getInstance()
        calendar.setTimeInMillis(seconds * 1000L);
        var outText: String = ""
        outText = sdfDate.format(calendar.time)
        return outText
    }

    /**
     * Reads yyyyMMdd text as local midnight in the default time zone. On failure the result stays
     * 0.
     */
    fun getMilliseconds(givenDateString: String): Long {

        val sdf = SimpleDateFormat("yyyyMMdd")
        var timeInMilliseconds: Long = 0
        try {
            val mDate = sdf.parse(givenDateString)
            timeInMilliseconds = mDate.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return timeInMilliseconds
    }

    companion object {

        /**
         * Integer digits are grouped in threes, and at most two fraction digits are kept with
         * trailing zeros dropped, since # marks optional digits. decimalFormat reads this field on
         * every access, so changing it affects later formatMoney calls.
         */
        var pattern = "#,###.##"
        /**
         * The getter builds a fresh instance from locale on each read and forces '.' as the
         * decimal separator and ' ' as the grouping separator. A value assigned through the setter
         * is replaced on the next read.
         */
        var formatSymbols: DecimalFormatSymbols? = null
            get() {
                field = DecimalFormatSymbols(locale)
                field!!.decimalSeparator = ('.')
                field!!.groupingSeparator = (' ')

                return field
            }
        /**
         * Every read returns a new Locale("en", "UK"), whatever was assigned.
         */
        var locale: Locale? = null
            get() {
                field = Locale("en", "UK")
                return field
            }

        /**
         * Rebuilt on each read from pattern and formatSymbols, so the getter never returns null
         * and each caller gets its own instance.
         */
        var decimalFormat: DecimalFormat? = null
            get() {
                field = DecimalFormat(pattern, formatSymbols)
                return field
            }

        /**
         * Splits into groups of 5, 3, 1, 8 and the rest: "12345678901234567890" becomes "12345 678
         * 9 01234567 890". Input shorter than 17 characters makes substring throw, and the input
         * is then returned unchanged.
         */
        fun formatCreditAccount(account: String): String {
            var s = account
            try {
                val s1 = account.substring(0, 5)
                val s2 = account.substring(5, 8)
                val s5 = account.substring(8, 9)
                val s3 = account.substring(9, 17)
                val s4 = account.substring(17, account.length)
                return "$s1 $s2 $s5 $s3 $s4"
            } catch (e: Exception) {
            }

            return s
        }

        fun formatMoney(input: String): String? {
            try {
                if (decimalFormat != null)
                    return decimalFormat!!.format(BigDecimal(input.toDouble().toString()))
                else
                    return null
            } catch (nfe: NumberFormatException) {
                return "0"
            }

        }

        /**
         * Gives the current month's name in the default locale, with its first letter upper-cased
         * by that locale's rules.
         */
        fun getMonthName(): String {
            val calendar = Calendar.getInstance()
            val month_date = SimpleDateFormat("MMMM")
            val month_name = month_date.format(calendar.time)
            return month_name.substring(0, 1).toUpperCase() + month_name.substring(1)
        }


        /**
         * Same steps as the member formatAmount; keep both in step.
         */
        fun formatAmount(amount: String?): String {
            if (amount != null) {
                var result = ""
                var sum = amount
                if (sum.contains(",")) {
                    sum = sum.replace(",", ".")
                }
                val stringTokenizer = StringTokenizer(sum, ".")
                var cents = ""
                if (stringTokenizer.countTokens() > 1) {
                    sum = stringTokenizer.nextToken()
                    cents = stringTokenizer.nextToken()
                }

                val buffer = StringBuilder()
                var count = 0
                var i = sum.length - 1
                if (sum[sum.length - 1] == '.') {
                    buffer.append(".")
                    i--
                }
                while (i >= 0) {
                    if (count == 3) {
                        buffer.insert(0, " ")
                        count = 0
                    }
                    buffer.insert(0, sum[i])
                    count++
                    i--
                }
                if (cents.isNotEmpty()) {
                    buffer.append(".")
                    buffer.append(cents)
                }
                result = buffer.toString()
                return result
            }
            return ""
        }

        /**
         * With 16 characters, "1234567812345678" becomes "1234 56** **** 5678": the first six and
         * last four are shown, and the middle six are masked.
         */
        fun formatCardNumber(cardNumber: String): String {
            val cardNumberLength = cardNumber.length
            if (cardNumberLength == 16) {
                val first_4_digit = cardNumber.substring(0, 4)
                val first_6_digit = cardNumber.substring(4, 6)
                val last_4_digit = cardNumber.substring(12, cardNumber.length)
                return "$first_4_digit $first_6_digit** **** $last_4_digit"
            } else if (cardNumberLength >= 5 && cardNumberLength < 9) {
                val first_4_digit = cardNumber.substring(0, 4)
                val rest_digits = cardNumber.substring(4, cardNumber.length)
                return "$first_4_digit $rest_digits"
            } else if (cardNumberLength >= 9 && cardNumberLength < 13) {
                val first_4_digit = cardNumber.substring(0, 4)
                val rest_digits = cardNumber.substring(4, 6)
                return "$first_4_digit $rest_digits** **** "
            } else if (cardNumberLength >= 12 && cardNumberLength < 16) {
                val first_4_digit = cardNumber.substring(0, 4)
                val rest_digits = cardNumber.substring(4, 6)
                val last_4_digit = cardNumber.substring(12, cardNumber.length)
                return "$first_4_digit $rest_digits** **** $last_4_digit"
            }
            return cardNumber
        }

        /**
         * Companion twin of the member getFormatedDate.
         */
        fun getFormatedDate(date: String): String {
            var inFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            var outFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
            var outText: String = ""
            try {
                outText = outFormat.format(inFormat.parse(date))
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }
            return outText
        }

        /**
         * Formats with three fraction digits under the default locale, so the decimal separator
         * follows that locale: 2.0 gives "2.000" where the locale uses a dot.
         */
        fun twoDigitsFormat(number: Double): String {
            return String.format("%.3f", number)
        }

        fun noSpaceNoComma(text: String): String {
            val noSpace = if (text.contains(" ")) {
                text.replace(" ", "")
            } else {
                text
            }
            return if (noSpace.contains(",")) {
                noSpace.replace(",", ".")
            } else {
                noSpace
            }
        }

        /**
         * The same as noSpaceNoComma(this), for "1 234,5".noSpaceNoComma() call sites.
         */
        @JvmName("noSpaceNoCommaOf")
        fun String.noSpaceNoComma(): String = noSpaceNoComma(this)

        /**
         * Unlike noSpaceNoComma, commas are kept.
         */
        fun noSpace(text: String): String {
            return text.replace(" ", "")
        }

        /**
         * Companion twin of the member formatDate.
         */
        fun formatDate(date: String, formatFrom: String, formatTo: String): String {
            val inputFormat = SimpleDateFormat(formatFrom)
            val outputFormat = SimpleDateFormat(formatTo)
            var outText: String = ""
            try {
                outText = outputFormat.format(inputFormat.parse(date))
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }
            return outText

        }

        /**
         * "1234567890" gives "123 4567890". The seven rightmost characters stay together, then a
         * space follows the 8th, 12th, 16th and later characters counted from the right, so 16
         * characters "1234567890123456" give "1 2345 6789 0123456".
         */
        fun putMoneySpace(dataToSpace: String): String {
            val output = StringBuilder()
            // starts below zero, so the first separator lands further from the right end
            var count = -4
            var i = dataToSpace.length - 1
            while (i > -1) {
                // When count reaches 3, the current character is written with the space to its
                // right, and counting restarts from 0.
                if (count == 3) {
                    output.insert(0, dataToSpace[i].toString() + " ")
                    count = 0
                } else {
                    output.insert(0, dataToSpace[i])
                    count++
                }
                i--
            }
            return output.toString()
        }

        /**
         * compareTo ignores scale, so a balance of 10.0 covers an amount of 10.00.
         */
        fun checkForBalance(cardBalance: BigDecimal, amount: BigDecimal): Boolean {
            return cardBalance.toString().isNotEmpty() && cardBalance.compareTo(amount) >= 0
        }

        /**
         * Companion twin of the member getDateFromSeconds.
         */
        fun getDateFromSeconds(seconds: Long, dateFormat: String): String {
            var sdfDate = SimpleDateFormat("$dateFormat")
            var calendar = Calendar.getInstance()
            calendar.setTimeInMillis(seconds * 1000L);
            var outText: String = ""
            outText = sdfDate.format(calendar.time)
            return outText
        }

        /**
         * Companion twin of the member getMilliseconds.
         */
        fun getMilliseconds(givenDateString: String): Long {

            val sdf = SimpleDateFormat("yyyyMMdd")
            var timeInMilliseconds: Long = 0
            try {
                val mDate = sdf.parse(givenDateString)
                timeInMilliseconds = mDate.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return timeInMilliseconds
        }

        /**
         * Keeps the characters from index 12 on after a "** " prefix, so "1234567812345678" gives
         * "** 5678". It needs at least 12 characters, otherwise substring throws.
         */
        fun substringCardNumber(cardNumber: String): String {
            return "**" + " " + cardNumber.substring(12, cardNumber.length)
        }

        /**
         * Text with dashes has every dash turned into a dot, so "12-34" becomes "12.34". Otherwise
         * a slash goes after the first two characters, so "1234" becomes "12/34", which needs at
         * least two characters.
         */
        fun expireDate(str: String): String {
            var s = ""
            if (str.contains("-")) {
                s = str.replace("-", ".")
            } else {
                val s1 = str.substring(0, 2)
                val s2 = str.substring(2, str.length)
                s = "$s1/$s2"
            }
            return s
        }

        /**
         * Suited to text still being typed: empty or one-character input is returned as is, and
         * "12" becomes "12/" because the part after the slash is empty.
         */
        fun expireDateForAddCard(str: String): String {
            var s = str
            if (str.isNotEmpty() && str.length != 1) {
                if (str.contains("-")) {
                    s = str.replace("-", ".")
                } else {
                    val s1 = str.substring(0, 2)
                    val s2 = str.substring(2, str.length)
                    s = "$s1/$s2"
                }
            }
            return s
        }




        /**
         * Groups of 6, 3, 2 and the rest, so "123456789012" becomes "123456 789 01 2". Fewer than
         * 11 characters makes substring throw.
         */
        fun phoneFormat(account: String): String {
            val firstGroup = account.substring(0, 6)
            val secondGroup = account.substring(6, 9)
            val thirdGroup = account.substring(9, 11)
            val fourthGroup = account.substring(11, account.length)
            return "$firstGroup $secondGroup $thirdGroup $fourthGroup"
        }

    }


}
