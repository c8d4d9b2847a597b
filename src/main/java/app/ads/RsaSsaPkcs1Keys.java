/*
 * Holds static serialization objects and lookup tables for RSA PKCS1 signature keys, all built
 * once when the class loads. The parsers and serializers pair a key class, or the bytes of a type
 * URL, with a function from SerializationFunctions. The two KeyMaps translate in both directions
 * between protocol-buffer enum values and in-memory values. toProto uses the hash table to convert
 * a private key's hash algorithm, then builds an EncryptedPayload that holds that config plus
 * big-endian encodings of the modulus and the public exponent. Class initialization finishes
 * before any static method runs, so both maps are filled before toProto can use them.
 */
package app.ads;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Serialization objects for the key types related to {@code RSA_SSA_PKCS1} signatures.
 */
public abstract class RsaSsaPkcs1Keys {

    /**
     * BigInteger(1, bytes) reads the bytes as an unsigned big-endian magnitude, so the single byte
     * 0xFF gives 255 rather than -1, and an empty array gives zero. The fixed value 9 is stored
     * alongside the number.
     */
    public static BigIntegerHolder readBigInteger(ByteStringReader str) {
        BigIntegerHolder holder = new BigIntegerHolder(new BigInteger(1, str.toByteArray()), 9);
        return holder;
    }
    public static final PrivateKeyParams PRIVATE_KEY_PARAMS =
            new PrivateKeyParams(RsaPrivateKeyProto.class, SerializationFunctions.PRIVATE_KEY_PARAMS);

    public static final PublicKeyParams PUBLIC_KEY_PARAMS =
            new PublicKeyParams(KeyTypeRegistry.toBytes("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey"), SerializationFunctions.PUBLIC_KEY_PARAMS);

    public static final KeySerializer PRIVATE_KEY_SERIALIZER =
            new KeySerializer(RsaPrivateKeyParams.class, SerializationFunctions.PRIVATE_KEY_SERIALIZER);

    public static final KeyParser PUBLIC_KEY_PARSER =
            new KeyParser(KeyTypeRegistry.toBytes("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey"), SerializationFunctions.PUBLIC_KEY_PARSER);

    public static final KeySerializer PUBLIC_KEY_SERIALIZER =
            new KeySerializer(RsaPublicKeyProto.class, SerializationFunctions.PUBLIC_KEY_SERIALIZER);

    public static final KeyParser PRIVATE_KEY_PARSER =
            new KeyParser(KeyTypeRegistry.toBytes("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey"), SerializationFunctions.PRIVATE_KEY_PARSER);

    // Mapping to and from the protocol buffer enums.
    public static final KeyMaps PARAMETER_ENCODINGS;
    static {
        // Each prefix type goes into both maps together with its inverse, so a lookup in either
        // direction round-trips. A value added to only one map would break the reverse conversion.
        Map<OutputPrefixType, OutputPrefix> outputPrefixMap =
                new HashMap<OutputPrefixType, OutputPrefix>();
        Map<OutputPrefix, OutputPrefixType> inverseOutputPrefixMap =
                new HashMap<OutputPrefix, OutputPrefixType>();
        outputPrefixMap.put(OutputPrefixType.RAW, OutputPrefix.RAW);
        inverseOutputPrefixMap.put(OutputPrefix.RAW, OutputPrefixType.RAW);
        outputPrefixMap.put(OutputPrefixType.TINK, OutputPrefix.TINK);
        inverseOutputPrefixMap.put(OutputPrefix.TINK, OutputPrefixType.TINK);
        outputPrefixMap.put(OutputPrefixType.CRUNCHY, OutputPrefix.CRUNCHY);
        inverseOutputPrefixMap.put(OutputPrefix.CRUNCHY, OutputPrefixType.CRUNCHY);
        outputPrefixMap.put(OutputPrefixType.LEGACY, OutputPrefix.LEGACY);
        inverseOutputPrefixMap.put(OutputPrefix.LEGACY, OutputPrefixType.LEGACY);
        // The unmodifiable views stop callers from changing these shared static tables.
        PARAMETER_ENCODINGS = new KeyMaps(
                Collections.unmodifiableMap(outputPrefixMap),
                Collections.unmodifiableMap(inverseOutputPrefixMap));
    }

    public static final KeyMaps HASH_ALGORITHMS;
    static {
        // Only SHA256, SHA384 and SHA512 are mapped, so any other hash value has no entry in
        // either direction.
        Map<HashType, HashAlgorithm> hashAlgoMap = new HashMap<HashType, HashAlgorithm>();
        Map<HashAlgorithm, HashType> inverseMap = new HashMap<HashAlgorithm, HashType>();
        hashAlgoMap.put(HashType.SHA256, HashAlgorithm.SHA256);
        inverseMap.put(HashAlgorithm.SHA256, HashType.SHA256);
        hashAlgoMap.put(HashType.SHA384, HashAlgorithm.SHA384);
        inverseMap.put(HashAlgorithm.SHA384, HashType.SHA384);
        hashAlgoMap.put(HashType.SHA512, HashAlgorithm.SHA512);
        inverseMap.put(HashAlgorithm.SHA512, HashType.SHA512);
        HASH_ALGORITHMS = new KeyMaps(
                Collections.unmodifiableMap(hashAlgoMap),
                Collections.unmodifiableMap(inverseMap));
    }

    public static EncryptedPayload toProto(RsaPrivateKeyParams input) throws GeneralSecurityException {
        ProtoBuilder b = EncryptedPayload.newBuilder();
        ProtoBuilder builder = RsaSsaPkcs1PublicKeyProto.newBuilder();
        RsaPrivateKeyProto params = input.params;
        // The hash is converted through HASH_ALGORITHMS, so this conversion depends on the key's
        // algorithm being one of the three mapped values.
        HashType hashtype = (HashType) RsaSsaPkcs1Keys.HASH_ALGORITHMS.toProtoEnum(params.hashAlgorithm);
        // copyOnWrite is called before each change to a builder's instance, and the same step
        // comes before every setter on b below.
        builder.copyOnWrite();
        ((RsaSsaPkcs1PublicKeyProto) builder.instance).setHashType(hashtype);
        RsaSsaPkcs1PublicKeyProto config = (RsaSsaPkcs1PublicKeyProto) builder.build();
        b.copyOnWrite();
        ((EncryptedPayload) b.instance).setConfig(config);

        // The modulus is encoded as big-endian bytes, then copied whole (offset 0, full length)
        // into the payload field.
        byte[] rawPayload = ProtoUtil.toBigEndianBytes(input.modulus);
        ByteString empty = ByteStringReader.EMPTY;
        ByteString payload = ByteStringReader.copyFrom(0, rawPayload, rawPayload.length);
        b.copyOnWrite();
        ((EncryptedPayload) b.instance).setPayload(payload);


        // The public exponent is taken from the key's params object rather than from input itself,
        // and is stored in the signature field in the same way.
        rawPayload = ProtoUtil.toBigEndianBytes(input.params.publicExponent);
        ByteString signature = ByteStringReader.copyFrom(0, rawPayload, rawPayload.length);
        b.copyOnWrite();
        ((EncryptedPayload) b.instance).setSignature(signature);

        return ((EncryptedPayload) b.build());
    }
}
