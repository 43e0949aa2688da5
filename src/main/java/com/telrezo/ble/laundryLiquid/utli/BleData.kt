/*
 * Builds outgoing BLE frames for the device. Every public builder assembles a block that starts
 * with the two header bytes, version, sequence byte, page size and a type byte, then passes it to
 * buildFrame. buildFrame encrypts the block, puts a 16 byte in front and appends a CRC16 chosen by
 * device name. The command, refill and liquid-calibration builders first encrypt a nine-byte inner
 * block whose first byte is random. The object is a singleton, so lastPlain is shared by all
 * callers and holds only the most recent command or refill block.
 */
package com.telrezo.ble.laundryLiquid.utli

import com.orhanobut.logger.Logger
import com.telrezo.ble.laundryLiquid.common.Constant
import com.telrezo.ble.laundryLiquid.randomInt

object BleData {
    private val header0: Byte by lazy { "4C".toInt(16).toByte() }
    private val header1: Byte by lazy { "57".toInt(16).toByte() }
    private val version: Byte by lazy { "01".toInt(16).toByte() }
    /**
     * toByte keeps only the low 8 bits of Constant.maxPageSize, so a value above 255 wraps.
     */
    private val pageSizeByte: Byte by lazy { Constant.maxPageSize.toByte() }
    val normalTime: Long by lazy { 15000L }
    /** The plain inner block of the last command or refill frame built; an open reply echoes its data bytes. */
    var lastPlain = byteArrayOf()
        private set

    /**
     * The addresses step by 4 from 0xA0; only A is used in this file, as the fourth inner byte of
     * the liquid-calibration block.
     */
    enum class BoxAddress(val value: Int) {
        A(0xA0),
        B(0xA4),
        C(0xA8),
        D(0xAC)
    }

    /**
     * The CRC covers 17 bytes: the 16 prefix byte plus the first 16 encrypted bytes. The two CRC
     * bytes are appended low byte first, so a CRC of 0x1234 ends the frame with 0x34, 0x12.
     */
    private fun buildFrame(data: ByteArray, mac: String, deviceName: String): ByteArray {
        val encrypted = BleUtils.bCrypt_Encrypt(data, 16)
        val header = byteArrayOf(16) + encrypted
        // CRC16 parameters depend on the device name prefix
        val crc = if (deviceName.startsWith("MD", ignoreCase = true)) {
            BleUtils.crc16(header, 17, 1, 0x6D62, 0xA001)
        } else if (deviceName.startsWith("WL", ignoreCase = true)) {
            // The MAC-derived value is added to the CRC seed, so frames built for one MAC do not
            // carry a CRC that fits another MAC.
            val macDecimalValue = BleUtils.macToDecimal(mac, 2)
            BleUtils.crc16(header, 17, 0x1262 + macDecimalValue, 0x776C, 0xA001)

        } else if (deviceName.startsWith("SD", ignoreCase = true)) {
            // An SD name must have at least five characters. The fifth character only picks a log
            // line and never changes the CRC.
            val boxXh = deviceName.get(4).toString()
            val macDecimalValue = BleUtils.macToDecimal(mac, 2)
            val crc16 = BleUtils.crc16(header, 17, 0x1234 + macDecimalValue, 0x7364, 0xA001)
            when (boxXh) {
                "0" -> Logger.d("测试柜")

                "3" -> {
                    Logger.d("3门柜")
                }

                "4" -> {
                    Logger.d("4门柜")

                }

                "5" -> {
                    Logger.d("5门柜")
                }

                "6" -> {
                    Logger.d("6门柜")
                }
            }
            crc16
        } else {
            // Names without an MD, WL or SD prefix get a zero CRC, so the frame ends in two 0x00
            // bytes.
            0
        }
        val crcByte = (byteArrayOf(crc.toByte(), crc.ushr(8).toByte()))
        return header + crcByte
    }

    fun buildCommandFrame(frameSeq: Byte, data: Byte, mac: String, deviceName: String): ByteArray {
        // The first byte is random on each call, so the same command encrypts differently each
        // time. Fourth byte 0x90, length 4, then the data byte and three zero bytes.
        val plain = byteArrayOf(
            randomInt(0, 255).toByte(),
            "B5".toInt(16).toByte(),
            "01".toInt(16).toByte(),
            "90".toInt(16).toByte(),
            4,
            data, 0x00, 0x00, 0x00
        )
        Logger.d("补货明文数据=" + BleUtils.bytesToHex(plain))
        lastPlain = plain
        val encryptedCommand = BleUtils.cCrypt_EnCrypt(plain, 9)
        val temp: ByteArray = byteArrayOf(header0, header1, version, frameSeq, pageSizeByte, 0x90.toByte(), 9)
        val bytes: ByteArray = temp + encryptedCommand
        return buildFrame(bytes, mac, deviceName)
    }

    /**
     * The time is packed little-endian. For example, 15000 (0x3A98) becomes 98 3A 00 00. Only the
     * low 32 bits are sent. Unlike the command and refill builders, this one leaves lastPlain
     * unchanged.
     */
    fun buildCalibrateLiquidFrame(
        frameSeq: Byte, liquidTime: Long, mac: String, deviceName: String
    ): ByteArray {
        val plain = byteArrayOf(
            randomInt(0, 255).toByte(),
            "B5".toInt(16).toByte(),
            "01".toInt(16).toByte(),
            BoxAddress.A.value.toByte(),
            4,
            liquidTime.and(0xFF).toByte(),
            liquidTime.shr(8).and(0xFF).toByte(),
            liquidTime.shr(16).and(0xFF).toByte(),
            liquidTime.shr(24).and(0xFF).toByte()
        )
        Logger.d("校准出液时间=" + BleUtils.bytesToHex(plain))
        val liquidTimeBytes = BleUtils.cCrypt_EnCrypt(plain, 9)
        val temp: ByteArray =
            byteArrayOf(header0, header1, version, frameSeq, pageSizeByte, 0x90.toByte(), 9)
        val bytes: ByteArray = temp + liquidTimeBytes
        return buildFrame(bytes, mac, deviceName)
    }

    /**
     * This block is fixed except for the sequence byte and is not inner-encrypted; only
     * buildFrame's encryption applies.
     */
    fun buildStatusQueryFrame(frameSeq: Byte, mac: String, deviceName: String): ByteArray {
        val data = byteArrayOf(
            header0,
            header1,
            version,
            frameSeq,
            pageSizeByte,
            0xA0.toByte(),
            0x02.toByte(),
            0x80.toByte(),
            0x07.toByte(),
            (0x67).toByte(),
            0x00.toByte(),
            0x2e.toByte(),
            0xff.toByte(),
            0xB2.toByte(),
            0xff.toByte(),
            0x1d.toByte()
        )
        val frame = buildFrame(data, mac, deviceName)
        Logger.d("cCrypt_EnCrypt1=" + BleUtils.bytesToHex(frame))

        return frame
    }

    /**
     * The value is sent as four little-endian bytes followed by three zero padding bytes, for 16
     * bytes in total. The log shows the plain block, not the encrypted frame.
     */
    fun buildCalibrateStandardFrame(frameSeq: Byte, data: Long, mac: String, deviceName: String): ByteArray {
        val cmd = byteArrayOf(
            header0,
            header1,
            version,
            frameSeq,
            pageSizeByte,
            0xB0.toByte(),
            0x03,
            0x88.toByte(),
            0x04,
            data.toInt().and(0xFF).toByte(),
            data.shr(8).and(0xFF).toByte(),
            data.shr(16).and(0xFF).toByte(),
            data.shr(24).and(0xFF).toByte(),
            0x00,
            0x00,
            0x00,
        )
        val frame = buildFrame(cmd, mac, deviceName)
        Logger.d("校准标准值=" + BleUtils.bytesToHex(cmd))
        return frame
    }

    /**
     * This is the same 16-byte layout as the standard-value frame, but with subcommand 0x87,
     * length 1 and all data bytes zero.
     */
    fun buildClearFlagFrame(frameSeq: Byte, mac: String, deviceName: String): ByteArray {
        val cmd = byteArrayOf(
            header0,
            header1,
            version,
            frameSeq,
            pageSizeByte,
            0xB0.toByte(),
            0x03,
            0x87.toByte(),
            0x01,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00
        )
        val frame = buildFrame(cmd, mac, deviceName)
        Logger.d("clearFlag=" + BleUtils.bytesToHex(cmd))
        return frame
    }

    fun buildRefillFrame(frameSeq: Byte, mac: String, deviceName: String): ByteArray {
        // The layout matches buildCommandFrame except that the fourth byte is 0xB0 and the length
        // and data bytes are both 1.
        val plain = byteArrayOf(randomInt(0, 255).toByte(), "B5".toInt(16).toByte(), "01".toInt(16).toByte(), "B0".toInt(16).toByte(), 1, 1, 0x00, 0x00, 0x00)
        Logger.d("补货明文数据=" + BleUtils.bytesToHex(plain))
        lastPlain = plain
        val encryptedCommand = BleUtils.cCrypt_EnCrypt(plain, 9)
        val temp: ByteArray = byteArrayOf(header0, header1, version, frameSeq, pageSizeByte, 0x90.toByte(), 9)
        val bytes: ByteArray = temp + encryptedCommand
        return buildFrame(bytes, mac, deviceName)
    }
}
