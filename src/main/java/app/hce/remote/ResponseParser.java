/*
 * Generic contract for turning lists of TlvRecord into a typed value, with overloads that also
 * take a ParseContext.
 */
package app.hce.remote;

import java.util.List;

public interface ResponseParser<T> {

    T parseResponse(List<TlvRecord> tlvRecords);
    T parseResponse(List<TlvRecord> tlvRecords, ParseContext context);

    T parseStatus(List<TlvRecord> tlvRecords);
    T parseRecords(List<TlvRecord> records);
    T parseRecords(List<TlvRecord> records, ParseContext context);

}
