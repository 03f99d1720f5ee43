/*
 * Turns a short string into an uppercase hex string of AES ciphertext. encrypt pads the text with
 * spaces to 16 or 32 characters through padToBlockSize and encrypts those bytes with AES in CBC
 * mode without cipher padding, using the static key bytes and IV text. It then renders the result
 * through toHex. encryptSafely wraps the same path and turns any exception into a logged null.
 */
package com.orange.browser;

import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil
{
	private static String	LOG_TAG			= "AESUtil";
	private static String	SECRET_KEY		= "REPLACE_WITH_32_BYTE_SECRET_KEY!";
	private static String	IV				= "exampleiv0000000";
	/**
	 * Computed once at class load with the platform default charset; AES accepts only 16, 24 or 32
	 * key bytes, otherwise cipher init throws InvalidKeyException.
	 */
	private static byte[]	KEY_BYTES		= SECRET_KEY.getBytes();
	private static String	ENCODING		= "UTF-8";

	public static String encrypt(String value) throws InvalidAlgorithmParameterException,
			InvalidKeyException,
			NoSuchAlgorithmException,
			BadPaddingException,
			IllegalBlockSizeException,
			NoSuchPaddingException
	{
		// padToBlockSize returns null for null, empty or over-32-character input, so the getBytes
		// call below then throws NullPointerException, which only encryptSafely catches.
		String paddedValue = padToBlockSize(value);
		// NoPadding needs a byte length that is a multiple of 16, but padding is counted in chars;
		// text whose encoded bytes come to, say, 17 fails in doFinal with
		// IllegalBlockSizeException.
		byte[] encrypted = aesEncrypt(KEY_BYTES, paddedValue.getBytes(), IV);
		return toHex(encrypted);
	}

	public static String toHex(byte[] bytes)
	{
		String result = "";
		if (bytes == null)
		{
			return result;
		}

		// Two hex digits per byte; null input returns "".
		StringBuffer builder = new StringBuffer(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++)
		{
			appendHexByte(builder, bytes[i]);
		}
		result = builder.toString();
		return result;
	}

	private static void appendHexByte(StringBuffer builder, byte b)
	{
		final String hexDigits = "0123456789ABCDEF";
		// Example: byte -1 (0xFF) sign-extends under >> 4, but masking with 0xf still gives 15, so
		// both nibbles map to 'F' and the output is "FF".
		builder.append(hexDigits.charAt((b >> 4) & 0xf)).append(hexDigits.charAt((b) & 0xf));
	}

	private static byte[] aesEncrypt(byte[] keyBytes, byte[] data, String ivText) throws InvalidAlgorithmParameterException,
			InvalidKeyException,
			NoSuchAlgorithmException,
			BadPaddingException,
			IllegalBlockSizeException,
			NoSuchPaddingException
	{
		SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");

		// For AES in CBC mode these bytes must number exactly 16, or init throws
		// InvalidAlgorithmParameterException.
		byte[] ivBytes = ivText.getBytes();

		cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivBytes));
		return cipher.doFinal(data);
	}

	public static String padToBlockSize(String value)
	{
		String result = null;
		if (value != null && !value.equals(""))
		{
			StringBuffer buf = new StringBuffer(value);
			// Example: "abc" gets 13 spaces to reach 16; a 20-character value gets 12 to reach 32;
			// 33 or more characters return null.
			if (value.length() <= 16)
			{
				while (buf.length() < 16)
				{
					buf.append(" ");
				}

			} else
				if (value.length() <= 32)

				{
					while (buf.length() < 32)
					{
						buf.append(" ");
					}
				} else
				{
					return result;
				}
			result = buf.toString();
		}
		return result;
	}

	public static String encryptSafely(String value)
	{
		try
		{
			return encrypt(value);
		}
		catch (Exception e)
		{
			Log.e(LOG_TAG, e.getMessage());
			return null;
		}
	}
}
