/*
 * Packs a text header and body into a length-prefixed binary frame and parses such frames back,
 * optionally deflating the body. headerBodyToBytes wraps each part with wrapPart (an 8-byte prefix
 * plus the content) and joins header then body. parse reads the same layout big-endian, and the
 * constructor inflates any part whose compression byte is COMPRESSION_USED via decodeBytes.
 * compress and decodeBytes are the Deflater/Inflater pair used on the two sides. Instances are
 * immutable and hold the wire lengths next to the decoded content.
 */
package com.alvavia.binarymessageandroid;

import java.io.ByteArrayOutputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import timber.log.Timber;

public class BinaryMessage {

    public static final byte FORMAT_JSON = 0x01;
    public static final byte FORMAT_STRING = 0x02;
    public static final byte FORMAT_BINARY = 0x03;
    public static final byte COMPRESSION_NONE = 0x00;
    public static final byte COMPRESSION_USED = 0x01;
    public static final byte TYPE_HEADER = 0x01;
    public static final byte TYPE_BODY = 0x02;
    public static final byte RESERVED = 0x00;

    public final byte mHeaderFormat;
    public final byte mBodyFormat;

    public final byte mHeaderCompression;
    public final byte mBodyCompression;

    public final byte mHeaderReserved;
    public final byte mBodyReserved;

    /**
     * These are the on-wire, possibly compressed, sizes, so after inflation they can differ from
     * the lengths of the content arrays.
     */
    public final int mHeaderLength;
    public final int mBodyLength;

    public final byte[] mHeaderContent;
    public final byte[] mBodyContent;

    public BinaryMessage(byte headerFormat, byte bodyFormat,
                         byte headerCompression,byte bodyCompression,
                         byte headerReserved,byte bodyReserved,
                         int headerLength, int bodyLength,
                         byte[] headerContent, byte[] bodyContent) {
        mHeaderFormat = headerFormat;
        mBodyFormat = bodyFormat;
        mHeaderCompression = headerCompression;
        mBodyCompression = bodyCompression;
        mHeaderReserved = headerReserved;
        mBodyReserved = bodyReserved;
        mHeaderLength = headerLength;
        mBodyLength = bodyLength;
        // Inflation happens here rather than in parse, so an instance built directly also gets
        // decoded content. Any compression value other than COMPRESSION_USED leaves the bytes as
        // given, and a failed inflate leaves an empty array.
        mHeaderContent = headerCompression == COMPRESSION_USED ? decodeBytes(headerContent) : headerContent;
        mBodyContent = bodyCompression == COMPRESSION_USED ? decodeBytes(bodyContent) : bodyContent;
    }

    @Override
    public String toString() {
        // Both contents are decoded with the platform default charset, so binary content prints as
        // whatever characters those bytes map to.
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append("header [" + mHeaderLength+ " bytes]: ")
                .append(compressionToString(mHeaderCompression))
                .append(formatToString(mHeaderFormat))
                .append(" => '").append(new String(mHeaderContent)).append("'\n");

        strBuffer.append("\nbody [" + mBodyLength+ " bytes]: ")
                .append(compressionToString(mBodyCompression))
                .append(formatToString(mBodyFormat))
                .append(" => '").append(new String(mBodyContent)).append("'");

        return strBuffer.toString();
    }

    /**
     * Renders each byte as two uppercase hex digits followed by a space, so bytes 0x0A and 0xFF
     * give "0A FF " with a trailing space; an empty array gives an empty string.
     */
    public static String makeReadable(byte[] bytes) {
        StringBuffer strBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length;i++) {
            strBuffer.append(String.format("%02X ", bytes[i]));
        }
        return strBuffer.toString();
    }

    // Transform the header and body strings to bytes
    public static byte[] headerBodyToBytes(String header, String body, boolean compress) {
        // Delegates with FORMAT_JSON as the format byte of both parts.
        return headerBodyToBytes(header, body, FORMAT_JSON, compress);
    }

    // Accepts a format to override the default FORMAT_JSON
    public static byte[] headerBodyToBytes(String header, String body, byte format, boolean compress) {
        // Strings become bytes in the platform default charset. The header is never compressed
        // here, only the body follows the compress flag, and both parts carry the same format
        // byte.
        byte[] outHeader = wrapPart(header.getBytes(), TYPE_HEADER, format, false);
        byte[] outBody = wrapPart(body.getBytes(), TYPE_BODY, format, compress);

        // The header frame comes first, which is the order parse reads them in.
        byte[] total = new byte[outHeader.length + outBody.length];
        System.arraycopy(outHeader, 0, total, 0, outHeader.length);
        System.arraycopy(outBody, 0, total, outHeader.length, outBody.length);
        return total;
    }

    // Wrap header or body: one byte each for type, format, compression and a reserved byte,
    // followed by the 4 byte content length and the content itself
    private static byte[] wrapPart(byte[] content, byte type, byte format, boolean compress) {
        // Compressing before allocating makes the length field and the buffer size match the
        // deflated size.
        if (compress) {
            content = compress(content);
        }
        // The prefix has eight bytes: type, format, compression, reserved, then a 4-byte length,
        // written big-endian since that is ByteBuffer's default, as parse expects. Three content
        // bytes as an uncompressed JSON header give an 11-byte frame starting 01 01 00 00 00 00 00
        // 03.
        ByteBuffer body = ByteBuffer.allocate(content.length + 8);
        body.put(type)
            .put(format)
            .put(compress ? COMPRESSION_USED : COMPRESSION_NONE)
            .put(RESERVED)
            .putInt(content.length)
            .put(content);

        // The buffer is filled exactly, so its backing array is the whole frame.
        return body.array();
    }

    /**
     * Any exception from logging is swallowed so that parse never fails because of it.
     */
    public static void debugOutput(byte b, String label) {
        try {
            Timber.d(label + ": " + String.format("0x%02X", b));
        }
        catch (Exception e) {

        }
    }

    public static BinaryMessage parse(byte[] message) {
        // Reads the header prefix, header content, body prefix and body content in that order.
        // Running out of bytes in any fixed-size read throws BufferUnderflowException from
        // ByteBuffer.
        ByteBuffer buffer = ByteBuffer.wrap(message);
        buffer.order(ByteOrder.BIG_ENDIAN);

        // one byte header/body/...
        debugOutput(buffer.get(),"Header type");

        byte headerFormat = buffer.get();
        debugOutput(headerFormat,"Header content type (" + formatToString(headerFormat) + ")");

        byte headerCompression = buffer.get();
        debugOutput(headerCompression,"Header compression type (" + compressionToString(headerCompression) + ")");

        byte headerReserved = buffer.get();
        debugOutput(headerReserved,"header reserved (should be 0x00)");

        // This is a signed 32-bit big-endian length; a negative value, or one past the remaining
        // bytes, is rejected just below.
        int headerLength = buffer.getInt();
        try {
            Timber.d("headerLength: " + headerLength);
        }
        catch (Exception e) {

        }

        /* get a correct length for header content without junk */
        final int MAX_MESSAGE_SIZE = 10240;
        byte [] header = new byte[0];
        // Checking bounds first keeps both the skip and the copy below inside the buffer.
        if (headerLength < 0 || headerLength > buffer.remaining()) {
            throw new BufferUnderflowException();
        }
        // Headers of up to 10240 bytes are copied. A longer one is skipped: a 20000-byte header
        // moves the position by 20000 and leaves header empty, while headerLength keeps 20000 and
        // the body is still parsed.
        if (headerLength <= MAX_MESSAGE_SIZE) {
            header = new byte[headerLength];
            buffer.get(header,0,headerLength);
        } else {
            buffer.position(buffer.position() + headerLength);
        }

        // skip the body type byte
        buffer.get();

        // The body type byte before this was consumed without a check; the rest of the body prefix
        // mirrors the header's.
        byte bodyFormat = buffer.get();

        byte bodyCompression = buffer.get();

        byte bodyReserved = buffer.get();

        int bodyLength = buffer.getInt();
        // The body has no size cap, only this bounds check, and any bytes after the body are
        // ignored.
        if (bodyLength < 0 || bodyLength > buffer.remaining()) {
            throw new BufferUnderflowException();
        }

        byte [] body = new byte[bodyLength];
        buffer.get(body,0,bodyLength);

        // Both contents are passed still compressed; the constructor inflates them.
        return new BinaryMessage(headerFormat, bodyFormat, headerCompression, bodyCompression,
                                 headerReserved, bodyReserved,
                                 headerLength, bodyLength, header, body);
    }


    public boolean isHeaderCompressed() {
        return mHeaderCompression == COMPRESSION_USED;
    }

    public boolean isBodyCompressed() {
        return mBodyCompression == COMPRESSION_USED;
    }

    /**
     * Used only in toString and in parse logging; an unrecognised value is shown as its signed
     * decimal number.
     */
    private static String compressionToString(byte arg) {
        if (arg == COMPRESSION_NONE) {
            return "plain ";
        } else if (arg == COMPRESSION_USED) {
            return "gzip ";
        }

        return "unknown compression type: " + arg;
    }

    private static String formatToString(byte arg) {
        if (arg == FORMAT_BINARY) {
            return "binary";
        } else if (arg == FORMAT_JSON) {
            return "json";
        } else if (arg == FORMAT_STRING) {
            return "string";
        }

        return "unknown format: " + arg;
    }

    /**
     * Uses the platform default charset, the same one headerBodyToBytes encodes with.
     */
    public String getBodyContent() {
        return new String(mBodyContent);
    }

    public String getHeaderContent() {
        return new String(mHeaderContent);
    }

    /**
     * Inflates the whole input in 1024-byte chunks until the stream reports it is finished. It
     * returns an empty array if inflate yields nothing while it needs more input or a preset
     * dictionary, or on any exception such as malformed data.
     */
    public static byte[] decodeBytes(byte[] in) {
        // Decompress the bytes
        Inflater decompresser = new java.util.zip.Inflater();
        decompresser.setInput(in);
        // The compressed length is only a starting size; the stream grows as output arrives.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(in.length);
        try
        {
            byte[] buf = new byte[1024];
            while (!decompresser.finished())
            {
                int count = decompresser.inflate(buf);
                // Without this check a truncated stream would loop forever, because inflate keeps
                // returning 0 while finished() stays false.
                if (count == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    return new byte[0];
                }
                bos.write(buf, 0, count);
            }
            bos.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
        return bos.toByteArray();
    }

    // Compress the bytes
    public static byte[] compress(byte[] in) {
        // Uses default Deflater settings. finish() is called before the loop so that deflate
        // drains all output, and the loop writes chunks of up to 1024 bytes until the compressor
        // reports it is finished.
        Deflater compresser = new Deflater();
        compresser.setInput(in);
        ByteArrayOutputStream bos = new ByteArrayOutputStream(in.length);
        compresser.finish();
        byte[] buf = new byte[1024];
        while (!compresser.finished()) {
            int count = compresser.deflate(buf);
            bos.write(buf, 0, count);
        }
        try {
            bos.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }
}
