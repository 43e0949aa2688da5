// Cabinet stand-in (stubs/): a simulated laundry-liquid cabinet on the far end of FastBle's stand-in link;
// replaces the real BLE cabinet. It reads the frames the app builds (utli/BleData, utli/BleUtils) and answers
// with the notifications BuHuoFragment's handler reads.
package stub.cabinet;

import com.clj.fastble.BleDevicePeer;
import com.clj.fastble.BleManager;
import com.telrezo.ble.laundryLiquid.utli.BleUtils;

import java.util.Arrays;

/**
 * Frame: 0x10, 16 bytes enciphered with BleUtils.bCrypt_Encrypt, CRC16 low byte first (its parameters
 * follow the name prefix MD / WL / SD, else 0). Plain block: 4C 57 01 seq size, command at [5].
 * Commands: A0 status query; 90 with a 9-byte cCrypt block (inner address A0 dispense time, B0 unlock,
 * 90 command byte: 02 restarts the slave, other values open that channel); B0 with sub-command 88
 * standard value or 87 clear the replenish flag. A frame with a bad length, header or CRC gets no answer.
 */
public class Cabinet implements BleDevicePeer {
    private final String mac;
    private final String name;
    private int battery = 100;
    private int version = 1;
    private boolean undervoltage;
    private int slaveInitRounds;      // restarts (command 02) still needed before the slave is ready
    private boolean slaveFault;
    private boolean replenishFlag;
    private int openFailure;          // 0: opens; else the reason sent back (1 fail, 2 verify, 3 busy, 4 parameter, 5 power)
    private long dispenseTime;
    private long standardValue;
    private int openCount;

    public Cabinet(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    /** Makes a cabinet with this MAC and device name reachable through BleManager. */
    public static Cabinet install(String mac, String name) {
        Cabinet cabinet = new Cabinet(mac, name);
        BleManager.addPeer(mac, cabinet);
        return cabinet;
    }

    public void uninstall() {
        BleManager.removePeer(mac);
    }

    public void setBattery(int percent) { battery = percent; }
    public void setVersion(int version) { this.version = version; }
    public void setUndervoltage(boolean on) { undervoltage = on; }
    /** The slave reports initialising until it has been restarted this many times. */
    public void setSlaveInitialising(int rounds) { slaveInitRounds = rounds; }
    public void setSlaveFault(boolean on) { slaveFault = on; }
    public void setReplenishFlag(boolean on) { replenishFlag = on; }
    public void setOpenFailure(int reason) { openFailure = reason; }

    public boolean isReplenishFlag() { return replenishFlag; }
    public long getDispenseTime() { return dispenseTime; }
    public long getStandardValue() { return standardValue; }
    public int getOpenCount() { return openCount; }

    @Override
    public byte[] onWrite(byte[] frame) {
        if (frame.length != 19 || frame[0] != 0x10 || crc(frame) != ((frame[17] & 0xFF) | (frame[18] & 0xFF) << 8)) {
            return null;
        }
        byte[] block = BleUtils.bCrypt_Decrypt(Arrays.copyOfRange(frame, 1, 17), 16);
        if (block[0] != 0x4C || block[1] != 0x57 || block[2] != 0x01) {
            return null;
        }
        byte[] reply = Arrays.copyOf(block, 16);
        Arrays.fill(reply, 6, 16, (byte) 0);
        switch (block[5] & 0xFF) {
            case 0xA0:
                reply[2] = (byte) version;
                reply[9] = (byte) ((undervoltage ? 0x80 : 0) | (slaveInitRounds > 0 ? 0x40 : 0)
                        | (slaveFault ? 0x20 : 0) | (replenishFlag ? 0x10 : 0));
                reply[15] = (byte) battery;
                return frame(reply);
            case 0x90:
                return command(cDecrypt(Arrays.copyOfRange(block, 7, 16)), reply);
            case 0xB0:
                if ((block[7] & 0xFF) == 0x87) {
                    replenishFlag = false;
                    return null;
                }
                if ((block[7] & 0xFF) != 0x88) {
                    return null;
                }
                standardValue = le(block, 9);
                reply[7] = block[7];
                reply[8] = 0x01;
                return frame(reply);
            default:
                return null;
        }
    }

    /** The 0x90 command: plain inner block {random, B5, 01, address, length, d0..d3}. */
    private byte[] command(byte[] inner, byte[] reply) {
        int address = inner[3] & 0xFF;
        if ((inner[1] & 0xFF) == 0xB5 && inner[2] == 0x01 && address == 0xA0) {
            dispenseTime = le(inner, 5);
            reply[5] = (byte) 0x93;
            reply[8] = 0x01;
            return frame(reply);
        }
        if ((inner[1] & 0xFF) == 0xB5 && inner[2] == 0x01 && address == 0x90 && inner[5] == 0x02) {
            if (slaveInitRounds > 0) slaveInitRounds--;
            return null;
        }
        int reason = openFailure;
        if ((inner[1] & 0xFF) != 0xB5 || inner[2] != 0x01) reason = 0x02;
        else if ((address != 0x90 && address != 0xB0) || inner[5] == 0) reason = 0x04;
        else if (reason == 0 && (undervoltage || slaveInitRounds > 0)) reason = 0x05;
        if (reason != 0) {
            reply[7] = (byte) 0xFF;
            reply[8] = (byte) reason;
        } else {
            openCount++;
            System.arraycopy(inner, 5, reply, 8, 4);
        }
        return frame(reply);
    }

    /** Inverse of BleUtils.cCrypt_EnCrypt: each byte was chained to the enciphered byte before it. */
    private static byte[] cDecrypt(byte[] data) {
        byte[] key = BleUtils.bCrypt_Encrypt(new byte[16], 16);   // the cipher's key stream
        byte[] out = new byte[data.length];
        byte previous = key[15];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ previous ^ key[i % 16]);
            previous = data[i];
        }
        return out;
    }

    private byte[] frame(byte[] block) {
        byte[] frame = new byte[19];
        frame[0] = 0x10;
        System.arraycopy(BleUtils.bCrypt_Encrypt(block, 16), 0, frame, 1, 16);
        int crc = crc(frame);
        frame[17] = (byte) crc;
        frame[18] = (byte) (crc >>> 8);
        return frame;
    }

    /** CRC16 over the length byte and the enciphered block, as BleData.buildFrame picks it by name. */
    private int crc(byte[] frame) {
        if (name.regionMatches(true, 0, "MD", 0, 2)) {
            return BleUtils.crc16(frame, 17, 1, 0x6D62, 0xA001);
        } else if (name.regionMatches(true, 0, "WL", 0, 2)) {
            return BleUtils.crc16(frame, 17, 0x1262 + BleUtils.macToDecimal(mac, 2), 0x776C, 0xA001);
        } else if (name.regionMatches(true, 0, "SD", 0, 2)) {
            return BleUtils.crc16(frame, 17, 0x1234 + BleUtils.macToDecimal(mac, 2), 0x7364, 0xA001);
        }
        return 0;
    }

    private static long le(byte[] b, int from) {
        return (b[from] & 0xFFL) | (b[from + 1] & 0xFFL) << 8 | (b[from + 2] & 0xFFL) << 16 | (b[from + 3] & 0xFFL) << 24;
    }
}
