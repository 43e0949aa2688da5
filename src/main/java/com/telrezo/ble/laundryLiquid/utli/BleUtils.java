package com.telrezo.ble.laundryLiquid.utli;

/**
 * The cabinet protocol's encodings: the frame cipher (bCrypt), the payload cipher (cCrypt), the
 * CRC16 that closes each frame, and hex helpers.
 */
public class BleUtils {

    private static final byte[] KEY = {
            0x3A, 0x5C, 0x71, 0x0E, (byte) 0x9D, 0x42, (byte) 0xB6, 0x18,
            (byte) 0xE3, 0x27, 0x6F, (byte) 0xC4, 0x09, (byte) 0x8B, 0x55, (byte) 0xD0
    };

    /**
     * XORs the first len bytes with the key; the same call deciphers.
     */
    public static byte[] bCrypt_Encrypt(byte[] data, int len) {
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) (data[i] ^ KEY[i % KEY.length]);
        }
        return out;
    }

    public static byte[] bCrypt_Decrypt(byte[] data, int len) {
        return bCrypt_Encrypt(data, len);
    }

    /**
     * Chains each byte to the enciphered byte before it, so a random first byte changes the
     * whole block.
     */
    public static byte[] cCrypt_EnCrypt(byte[] data, int len) {
        byte[] out = new byte[len];
        byte previous = KEY[KEY.length - 1];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) (data[i] ^ previous ^ KEY[i % KEY.length]);
            previous = out[i];
        }
        return out;
    }

    /**
     * CRC-16 over the first length bytes, reflected, with the given polynomial; the register
     * starts at init XOR seed.
     */
    public static int crc16(byte[] data, int length, int seed, int init, int poly) {
        int crc = (init ^ seed) & 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ poly : crc >>> 1;
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * The last octets of a MAC such as "AA:BB:CC:DD:EE:FF" read as one number: 2 octets give 0xEEFF.
     */
    public static int macToDecimal(String mac, int octets) {
        String hex = mac.replace(":", "");
        return Integer.parseInt(hex.substring(hex.length() - octets * 2), 16);
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
