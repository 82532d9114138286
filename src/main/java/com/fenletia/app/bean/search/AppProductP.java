/*
 * Defines three protocol buffer message types, ProductInfo, ProductFilter and Product. Each is an
 * immutable message class with a mutable Builder, and the static setup at the end ties all three
 * to their field schema. Bytes reach a message through its PARSER, whose private constructor reads
 * tags in a loop, stores each field and sets a presence bit; writeTo and getSerializedSize walk
 * the same bits in field-number order to emit bytes. Builders collect values through setters or
 * mergeFrom, buildPartial copies them into a new message, and build also rejects a message that is
 * missing any field its isInitialized checks. Reflective access needs the outer class's static
 * block to have assigned the descriptors and accessor tables, which happens when AppProductP is
 * first initialized.
 */
package com.fenletia.app.bean.search;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder for the three message types and their shared static schema state; it is never
 * instantiated.
 */
public final class AppProductP {
  private AppProductP() {}
  /**
   * No extensions are declared for these messages, so this leaves the given registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by ProductInfo and its Builder, so fields can be read from either
   * without building. Each string field comes as a has/get/getBytes trio: has reports the presence
   * bit, get returns UTF-8 decoded text and getBytes returns the encoded form.
   */
  public interface ProductInfoOrBuilder extends MessageOrBuilder {

    boolean hasName();
    String getName();
    ByteString
        getNameBytes();

    boolean hasUrl();
    String getUrl();
    ByteString
        getUrlBytes();

    boolean hasPrice();
    String getPrice();
    ByteString
        getPriceBytes();

    boolean hasImageUrl();
    String getImageUrl();
    ByteString
        getImageUrlBytes();

    boolean hasAllCategory();
    String getAllCategory();
    ByteString
        getAllCategoryBytes();

    boolean hasWebsiteIconUrl();
    String getWebsiteIconUrl();
    ByteString
        getWebsiteIconUrlBytes();
  }
  /**
   * Immutable message with six text fields numbered 1 to 6; name, url, price and imageUrl must be
   * present for isInitialized to pass. Instances come from PARSER, from Builder.buildPartial or as
   * the shared default instance. After construction only internal caches change: the
   * String/ByteString form of a field and the size and initialization memos.
   */
  public static final class ProductInfo extends
      GeneratedMessage implements ProductInfoOrBuilder {
    /**
     * Used by Builder.buildPartial; it takes over the builder's unknown fields, and the caller
     * then copies field values and presence bits in.
     */
    private ProductInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance; the boolean is never read and only selects this
     * overload. Object fields stay null until the static block calls initFields.
     */
    private ProductInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message with no presence bits set; every getter returns its default, and
     * Builder.mergeFrom recognizes it by identity and skips it.
     */
    private static final ProductInfo defaultInstance;
    public static ProductInfo getDefaultInstance() {
      return defaultInstance;
    }

    public ProductInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields whose numbers this class does not handle are kept from parsing here so that writeTo
     * emits them back.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor behind PARSER. It reads tags until tag 0 (end of input) or until
     * parseUnknownField reports an end-group tag, storing each known field as raw bytes and
     * setting its presence bit. A tag packs field number and wire type as (number << 3) | type, so
     * field 1 length-delimited is (1 << 3) | 2 = 10 and field 6 is (6 << 3) | 2 = 50. When a field
     * appears twice, the later value overwrites the earlier.
     */
    private ProductInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Start every field at its default so that absent fields read as empty strings rather than
      // null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted.
            case 0:
              done = true;
              break;
            // Any tag not listed ends up here and is kept in the unknown set, including a known
            // field number sent with another wire type, such as tag 8 (field 1 as a varint).
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              // Kept as bytes; UTF-8 decoding waits until getName is called, so invalid text does
              // not fail the parse.
              name_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              url_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              price_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              imageUrl_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              allCategory_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              websiteIconUrl_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attach the partly filled message so callers such as Builder.mergeFrom can recover the
        // fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are rewrapped, so this constructor only ever throws
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so even an unfinished message carries the unknown
        // fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the schema entry that the outer static block assigned to this type.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AppProductP.internal_static_com_fenletia_app_bean_search_ProductInfo_descriptor;
    }

    /**
     * Binds the reflective accessors to this class and its Builder on first use; later calls reuse
     * the bound table.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AppProductP.internal_static_com_fenletia_app_bean_search_ProductInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProductInfo.class, ProductInfo.Builder.class);
    }

    /**
     * Entry point for every parseFrom overload below. parsePartialFrom skips the required-field
     * check, and the library's parseFrom methods apply that check to the result afterwards.
     */
    public static Parser<ProductInfo> PARSER =
        new AbstractParser<ProductInfo>() {
      public ProductInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ProductInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ProductInfo> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits, one per field in declaration order: 0x01 name, 0x02 url, 0x04 price, 0x08
     * imageUrl, 0x10 allCategory, 0x20 websiteIconUrl. A field counts as present only when its bit
     * is set, even if its value equals the default.
     */
    private int bitField0_;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; getName and getNameBytes convert between the two
     * forms and cache whichever they produce.
     */
    private Object name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes stored bytes to text on demand. The String replaces the bytes only when they are
     * valid UTF-8; invalid bytes stay in place so that getNameBytes and writeTo still emit the
     * exact input, and each call decodes them again with replacement characters.
     */
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a stored String as UTF-8 and keeps the ByteString, so repeated serialization does
     * not encode it again.
     */
    public ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int URL_FIELD_NUMBER = 2;
    /**
     * Same String-or-ByteString storage and caching as name_, for field 2.
     */
    private Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getUrl() {
      Object ref = url_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          url_ = s;
        }
        return s;
      }
    }
    public ByteString
        getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PRICE_FIELD_NUMBER = 3;
    /**
     * Price is free text in this message, not a number; it uses the same lazy String/ByteString
     * storage as the other fields.
     */
    private Object price_;
    public boolean hasPrice() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getPrice() {
      Object ref = price_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          price_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPriceBytes() {
      Object ref = price_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        price_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int IMAGE_URL_FIELD_NUMBER = 4;
    /**
     * Field 4, stored and converted like name_.
     */
    private Object imageUrl_;
    public boolean hasImageUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getImageUrl() {
      Object ref = imageUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imageUrl_ = s;
        }
        return s;
      }
    }
    public ByteString
        getImageUrlBytes() {
      Object ref = imageUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        imageUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ALL_CATEGORY_FIELD_NUMBER = 5;
    /**
     * Field 5, optional for isInitialized, stored like name_.
     */
    private Object allCategory_;
    public boolean hasAllCategory() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getAllCategory() {
      Object ref = allCategory_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          allCategory_ = s;
        }
        return s;
      }
    }
    public ByteString
        getAllCategoryBytes() {
      Object ref = allCategory_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        allCategory_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int WEBSITE_ICON_URL_FIELD_NUMBER = 6;
    /**
     * Field 6, optional for isInitialized, stored like name_.
     */
    private Object websiteIconUrl_;
    public boolean hasWebsiteIconUrl() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getWebsiteIconUrl() {
      Object ref = websiteIconUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          websiteIconUrl_ = s;
        }
        return s;
      }
    }
    public ByteString
        getWebsiteIconUrlBytes() {
      Object ref = websiteIconUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        websiteIconUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Resets every field to the empty string; called by the parsing constructor and once for the
     * default instance. It leaves bitField0_ alone, so the fields stay absent.
     */
    private void initFields() {
      name_ = "";
      url_ = "";
      price_ = "";
      imageUrl_ = "";
      allCategory_ = "";
      websiteIconUrl_ = "";
    }
    /**
     * -1 means not yet computed, 0 false and 1 true; the answer can be cached because the message
     * never changes.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * allCategory and websiteIconUrl may be absent. For example, a message with only bits 0x01,
     * 0x02 and 0x04 set (0x07) fails on imageUrl and caches 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPrice()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasImageUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in ascending field number and then the unknown fields, so a parsed
     * message writes out all its input fields again, with unknown ones placed after known ones.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache first; the returned value is not needed here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getPriceBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getImageUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getAllCategoryBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getWebsiteIconUrlBytes());
      }
      // Unknown fields go last, after fields 1 through 6.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 until first computed; the cached total stays valid because nothing that feeds it can
     * change.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums the encoded size of each present field plus the unknown fields. computeBytesSize counts
     * the tag, the length prefix and the payload, so a name of abc costs 1 + 1 + 3 = 5 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getPriceBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getImageUrlBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getAllCategoryBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getWebsiteIconUrlBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Hands Java serialization to the superclass's replacement object instead of serializing this
     * class field by field.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Convenience overloads, one per input form, all delegating to PARSER, so each throws if a
     * required field is missing.
     */
    public static ProductInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProductInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProductInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProductInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProductInfo parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProductInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another in one stream; returns null if the stream is already at its end.
     */
    public static ProductInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ProductInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ProductInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProductInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder with every field absent.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's present fields into a new builder; absent fields stay absent.
     */
    public static Builder newBuilder(ProductInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builder seeded from this message, for making a changed copy.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder linked to a parent builder, used by the library when this message is edited inside
     * another builder.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of ProductInfo with its own presence bits and field storage. Setters set
     * a bit and call onChanged; clear methods drop the bit and restore the default. buildPartial
     * takes a snapshot, so later builder changes do not reach messages already built.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ProductInfoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return AppProductP.internal_static_com_fenletia_app_bean_search_ProductInfo_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AppProductP.internal_static_com_fenletia_app_bean_search_ProductInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ProductInfo.class, ProductInfo.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Does nothing here, since no field holds a nested message builder.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Lets the superclass clear its own state, such as unknown fields, then resets every field
       * and bit.
       */
      public Builder clear() {
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        price_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        imageUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        allCategory_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        websiteIconUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      /**
       * Copies through a built snapshot, so the clone and this builder share no mutable state.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return AppProductP.internal_static_com_fenletia_app_bean_search_ProductInfo_descriptor;
      }

      public ProductInfo getDefaultInstanceForType() {
        return ProductInfo.getDefaultInstance();
      }

      /**
       * Same as buildPartial but throws when a required field is absent; a builder given only
       * setName fails because url is missing.
       */
      public ProductInfo build() {
        ProductInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all six values, present or not, but only the presence bits that are set, so an
       * absent field carries its default and no bit. References are shared rather than copied,
       * which works because String and ByteString cannot be changed.
       */
      public ProductInfo buildPartial() {
        ProductInfo result = new ProductInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.price_ = price_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.imageUrl_ = imageUrl_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.allCategory_ = allCategory_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.websiteIconUrl_ = websiteIconUrl_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Same-type messages merge field by field; any other message type falls back to the
       * superclass's descriptor-based merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof ProductInfo) {
          return mergeFrom((ProductInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites each field that is present in the other message and leaves the rest alone, so
       * merging a message holding only name into a builder holding name and url replaces name and
       * keeps url. The stored form, String or ByteString, is taken over as it is, without
       * conversion.
       */
      public Builder mergeFrom(ProductInfo other) {
        if (other == ProductInfo.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0_ |= 0x00000001;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x00000002;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasPrice()) {
          bitField0_ |= 0x00000004;
          price_ = other.price_;
          onChanged();
        }
        if (other.hasImageUrl()) {
          bitField0_ |= 0x00000008;
          imageUrl_ = other.imageUrl_;
          onChanged();
        }
        if (other.hasAllCategory()) {
          bitField0_ |= 0x00000010;
          allCategory_ = other.allCategory_;
          onChanged();
        }
        if (other.hasWebsiteIconUrl()) {
          bitField0_ |= 0x00000020;
          websiteIconUrl_ = other.websiteIconUrl_;
          onChanged();
        }
        // Unknown fields are combined with the builder's existing ones rather than replacing them.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Not cached, unlike the message's version, because setters and clear methods can change the
       * answer at any time.
       */
      public final boolean isInitialized() {
        if (!hasName()) {
          
          return false;
        }
        if (!hasUrl()) {
          
          return false;
        }
        if (!hasPrice()) {
          
          return false;
        }
        if (!hasImageUrl()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses a full message and merges it in. If parsing fails, the fields decoded before the
       * error are still merged before the exception propagates, so the builder can be left partly
       * updated.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ProductInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ProductInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder-side presence bits with the same layout as the message: 0x01 name through 0x20
       * websiteIconUrl.
       */
      private int bitField0_;

      private Object name_ = "";
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes stored bytes and caches the String without checking that the bytes are valid
       * UTF-8, unlike the message getter.
       */
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
            public ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
            /**
             * Rejects null explicitly; the String is stored as given and encoded only when bytes
             * are requested.
             */
            public Builder setName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
      }
            /**
             * Restores the default instance's value, the empty string, and drops the presence bit
             * so the field is no longer written.
             */
            public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
            /**
             * Stores the bytes without checking that they are valid UTF-8.
             */
            public Builder setNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
      }

      private Object url_ = "";
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getUrl() {
        Object ref = url_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          url_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
            public ByteString
          getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          url_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
            /**
             * Same contract as setName, for field 2.
             */
            public Builder setUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        url_ = value;
        onChanged();
        return this;
      }
            public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000002);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }
            public Builder setUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        url_ = value;
        onChanged();
        return this;
      }

      private Object price_ = "";
      public boolean hasPrice() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getPrice() {
        Object ref = price_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          price_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
            public ByteString
          getPriceBytes() {
        Object ref = price_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          price_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
            /**
             * Any text is accepted; no numeric format is checked for the price.
             */
            public Builder setPrice(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        price_ = value;
        onChanged();
        return this;
      }
            public Builder clearPrice() {
        bitField0_ = (bitField0_ & ~0x00000004);
        price_ = getDefaultInstance().getPrice();
        onChanged();
        return this;
      }
            public Builder setPriceBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        price_ = value;
        onChanged();
        return this;
      }

      private Object imageUrl_ = "";
      public boolean hasImageUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getImageUrl() {
        Object ref = imageUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          imageUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
            public ByteString
          getImageUrlBytes() {
        Object ref = imageUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          imageUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
            /**
             * Same contract as setName, for field 4.
             */
            public Builder setImageUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        imageUrl_ = value;
        onChanged();
        return this;
      }
            public Builder clearImageUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        imageUrl_ = getDefaultInstance().getImageUrl();
        onChanged();
        return this;
      }
            public Builder setImageUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        imageUrl_ = value;
        onChanged();
        return this;
      }

      private Object allCategory_ = "";
      public boolean hasAllCategory() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getAllCategory() {
        Object ref = allCategory_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          allCategory_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
            public ByteString
          getAllCategoryBytes() {
        Object ref = allCategory_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          allCategory_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
            /**
             * Optional field; setting it to an empty string still marks it present, so it is
             * written.
             */
            public Builder setAllCategory(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        allCategory_ = value;
        onChanged();
        return this;
      }
            public Builder clearAllCategory() {
        bitField0_ = (bitField0_ & ~0x00000010);
        allCategory_ = getDefaultInstance().getAllCategory();
        onChanged();
        return this;
      }
            public Builder setAllCategoryBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        allCategory_ = value;
        onChanged();
        return this;
      }

      private Object websiteIconUrl_ = "";
      public boolean hasWebsiteIconUrl() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getWebsiteIconUrl() {
        Object ref = websiteIconUrl_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          websiteIconUrl_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
            public ByteString
          getWebsiteIconUrlBytes() {
        Object ref = websiteIconUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          websiteIconUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
            /**
             * Optional field with the same null check and storage as setName.
             */
            public Builder setWebsiteIconUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        websiteIconUrl_ = value;
        onChanged();
        return this;
      }
            public Builder clearWebsiteIconUrl() {
        bitField0_ = (bitField0_ & ~0x00000020);
        websiteIconUrl_ = getDefaultInstance().getWebsiteIconUrl();
        onChanged();
        return this;
      }
            public Builder setWebsiteIconUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        websiteIconUrl_ = value;
        onChanged();
        return this;
      }

    }

    static {
      // The default instance is created without field defaults and then initialized here, which
      // leaves every presence bit clear.
      defaultInstance = new ProductInfo(true);
      defaultInstance.initFields();
    }
  }


  /**
   * Read view of ProductFilter: two int ids, a float price and two optional strings.
   */
  public interface ProductFilterOrBuilder extends MessageOrBuilder {

    boolean hasImageId();
    int getImageId();

    boolean hasProductId();
    int getProductId();

    boolean hasPrice();
    float getPrice();

    boolean hasSecondCategory();
    String getSecondCategory();
    ByteString
        getSecondCategoryBytes();

    boolean hasWebsiteName();
    String getWebsiteName();
    ByteString
        getWebsiteNameBytes();
  }
  /**
   * Immutable message with int32 fields imageId and productId, a float price and text fields
   * secondCategory and websiteName; the first three are required. Unlike ProductInfo, price here
   * is a 32-bit float.
   */
  public static final class ProductFilter extends
      GeneratedMessage implements ProductFilterOrBuilder {
    private ProductFilter(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ProductFilter(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final ProductFilter defaultInstance;
    public static ProductFilter getDefaultInstance() {
      return defaultInstance;
    }

    public ProductFilter getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses by tag as ProductInfo does, but with mixed wire types: the ids are varints with tags
     * (1 << 3) | 0 = 8 and (2 << 3) | 0 = 16, price is a fixed 32-bit value with tag (3 << 3) | 5
     * = 29, and the strings are length-delimited at 34 and 42.
     */
    private ProductFilter(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              // readInt32 reads a varint and keeps its low 32 bits.
              imageId_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              productId_ = input.readInt32();
              break;
            }
            case 29: {
              bitField0_ |= 0x00000004;
              // A float is always four bytes on the wire, whatever its value.
              price_ = input.readFloat();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              secondCategory_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              websiteName_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AppProductP.internal_static_com_fenletia_app_bean_search_ProductFilter_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AppProductP.internal_static_com_fenletia_app_bean_search_ProductFilter_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProductFilter.class, ProductFilter.Builder.class);
    }

    public static Parser<ProductFilter> PARSER =
        new AbstractParser<ProductFilter>() {
      public ProductFilter parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ProductFilter(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ProductFilter> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x01 imageId, 0x02 productId, 0x04 price, 0x08 secondCategory, 0x10
     * websiteName.
     */
    private int bitField0_;
    public static final int IMAGE_ID_FIELD_NUMBER = 1;
    private int imageId_;
    public boolean hasImageId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns 0 when absent, so only hasImageId tells an absent id from a real 0.
     */
    public int getImageId() {
      return imageId_;
    }

    public static final int PRODUCT_ID_FIELD_NUMBER = 2;
    private int productId_;
    public boolean hasProductId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getProductId() {
      return productId_;
    }

    public static final int PRICE_FIELD_NUMBER = 3;
    private float price_;
    public boolean hasPrice() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns 0.0 when absent; hasPrice distinguishes absence from a zero price.
     */
    public float getPrice() {
      return price_;
    }

    public static final int SECOND_CATEGORY_FIELD_NUMBER = 4;
    /**
     * String-or-ByteString storage, converted and cached as in ProductInfo.
     */
    private Object secondCategory_;
    public boolean hasSecondCategory() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getSecondCategory() {
      Object ref = secondCategory_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          secondCategory_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSecondCategoryBytes() {
      Object ref = secondCategory_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        secondCategory_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int WEBSITE_NAME_FIELD_NUMBER = 5;
    private Object websiteName_;
    public boolean hasWebsiteName() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getWebsiteName() {
      Object ref = websiteName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          websiteName_ = s;
        }
        return s;
      }
    }
    public ByteString
        getWebsiteNameBytes() {
      Object ref = websiteName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        websiteName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Numbers default to zero and strings to empty; presence bits are left untouched.
     */
    private void initFields() {
      imageId_ = 0;
      productId_ = 0;
      price_ = 0F;
      secondCategory_ = "";
      websiteName_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Requires both ids and the price, while the strings are optional. A message with only imageId
     * and productId set (bits 0x03) caches 0 and returns false.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasImageId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasProductId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPrice()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache before writing, as in the other messages.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, imageId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, productId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeFloat(3, price_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getSecondCategoryBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getWebsiteNameBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * computeInt32Size counts one tag byte plus the varint length, so an imageId of 300 costs 1 +
     * 2 = 3 bytes; a float always costs 1 + 4 = 5.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, imageId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, productId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeFloatSize(3, price_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getSecondCategoryBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getWebsiteNameBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static ProductFilter parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProductFilter parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProductFilter parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProductFilter parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProductFilter parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProductFilter parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ProductFilter parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ProductFilter parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ProductFilter parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProductFilter parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ProductFilter prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of ProductFilter; numeric fields hold plain values, while string fields
     * use the same String-or-ByteString storage as the message.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ProductFilterOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return AppProductP.internal_static_com_fenletia_app_bean_search_ProductFilter_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AppProductP.internal_static_com_fenletia_app_bean_search_ProductFilter_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ProductFilter.class, ProductFilter.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets numbers to zero and strings to empty, clearing each bit.
       */
      public Builder clear() {
        super.clear();
        imageId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        productId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        price_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000004);
        secondCategory_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        websiteName_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return AppProductP.internal_static_com_fenletia_app_bean_search_ProductFilter_descriptor;
      }

      public ProductFilter getDefaultInstanceForType() {
        return ProductFilter.getDefaultInstance();
      }

      public ProductFilter build() {
        ProductFilter result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies values and set bits as the ProductInfo builder does; a builder with only
       * setPrice(9.5f) yields a message with bit 0x04 and zero ids, which build would reject.
       */
      public ProductFilter buildPartial() {
        ProductFilter result = new ProductFilter(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.imageId_ = imageId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.productId_ = productId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.price_ = price_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.secondCategory_ = secondCategory_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.websiteName_ = websiteName_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof ProductFilter) {
          return mergeFrom((ProductFilter)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Numeric fields go through the setters, which set the bit and call onChanged; string fields
       * copy the stored reference directly, so neither form is converted.
       */
      public Builder mergeFrom(ProductFilter other) {
        if (other == ProductFilter.getDefaultInstance()) return this;
        if (other.hasImageId()) {
          setImageId(other.getImageId());
        }
        if (other.hasProductId()) {
          setProductId(other.getProductId());
        }
        if (other.hasPrice()) {
          setPrice(other.getPrice());
        }
        if (other.hasSecondCategory()) {
          bitField0_ |= 0x00000008;
          secondCategory_ = other.secondCategory_;
          onChanged();
        }
        if (other.hasWebsiteName()) {
          bitField0_ |= 0x00000010;
          websiteName_ = other.websiteName_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Checks the same three required fields as the message, without caching.
       */
      public final boolean isInitialized() {
        if (!hasImageId()) {
          
          return false;
        }
        if (!hasProductId()) {
          
          return false;
        }
        if (!hasPrice()) {
          
          return false;
        }
        return true;
      }

      /**
       * Merges whatever was decoded, even when parsing fails part way, before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ProductFilter parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ProductFilter) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message: 0x01 imageId through 0x10 websiteName.
       */
      private int bitField0_;

      private int imageId_ ;
      public boolean hasImageId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getImageId() {
        return imageId_;
      }
            /**
             * Any int is accepted, including 0 and negatives; setting 0 still marks the field
             * present, so it is written.
             */
            public Builder setImageId(int value) {
        bitField0_ |= 0x00000001;
        imageId_ = value;
        onChanged();
        return this;
      }
            /**
             * Drops presence and resets to 0, so the field is not written.
             */
            public Builder clearImageId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        imageId_ = 0;
        onChanged();
        return this;
      }

      private int productId_ ;
      public boolean hasProductId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getProductId() {
        return productId_;
      }
            public Builder setProductId(int value) {
        bitField0_ |= 0x00000002;
        productId_ = value;
        onChanged();
        return this;
      }
            public Builder clearProductId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        productId_ = 0;
        onChanged();
        return this;
      }

      private float price_ ;
      public boolean hasPrice() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public float getPrice() {
        return price_;
      }
            /**
             * Any float is stored as given and written as its four raw bytes.
             */
            public Builder setPrice(float value) {
        bitField0_ |= 0x00000004;
        price_ = value;
        onChanged();
        return this;
      }
            public Builder clearPrice() {
        bitField0_ = (bitField0_ & ~0x00000004);
        price_ = 0F;
        onChanged();
        return this;
      }

      private Object secondCategory_ = "";
      public boolean hasSecondCategory() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getSecondCategory() {
        Object ref = secondCategory_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          secondCategory_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
            public ByteString
          getSecondCategoryBytes() {
        Object ref = secondCategory_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          secondCategory_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
            /**
             * Null is rejected; the String is encoded only when bytes are requested.
             */
            public Builder setSecondCategory(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        secondCategory_ = value;
        onChanged();
        return this;
      }
            public Builder clearSecondCategory() {
        bitField0_ = (bitField0_ & ~0x00000008);
        secondCategory_ = getDefaultInstance().getSecondCategory();
        onChanged();
        return this;
      }
            /**
             * Stores the bytes without checking that they are valid UTF-8.
             */
            public Builder setSecondCategoryBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        secondCategory_ = value;
        onChanged();
        return this;
      }

      private Object websiteName_ = "";
      public boolean hasWebsiteName() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getWebsiteName() {
        Object ref = websiteName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          websiteName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
            public ByteString
          getWebsiteNameBytes() {
        Object ref = websiteName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          websiteName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
            /**
             * Same contract as setSecondCategory, for field 5.
             */
            public Builder setWebsiteName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        websiteName_ = value;
        onChanged();
        return this;
      }
            public Builder clearWebsiteName() {
        bitField0_ = (bitField0_ & ~0x00000010);
        websiteName_ = getDefaultInstance().getWebsiteName();
        onChanged();
        return this;
      }
            public Builder setWebsiteNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        websiteName_ = value;
        onChanged();
        return this;
      }

    }

    static {
      // Default instance with zero numbers, empty strings and no presence bits.
      defaultInstance = new ProductFilter(true);
      defaultInstance.initFields();
    }
  }


  /**
   * Read view of Product: three text fields plus productInfo, which is exposed only as bytes.
   */
  public interface ProductOrBuilder extends MessageOrBuilder {

    boolean hasImageId();
    String getImageId();
    ByteString
        getImageIdBytes();

    boolean hasSecondCategory();
    String getSecondCategory();
    ByteString
        getSecondCategoryBytes();

    boolean hasWebsiteName();
    String getWebsiteName();
    ByteString
        getWebsiteNameBytes();

    boolean hasProductInfo();
    ByteString getProductInfo();
  }
  /**
   * Immutable message with text fields imageId, secondCategory and websiteName and a byte field
   * productInfo; imageId and productInfo are required. imageId is text here, whereas ProductFilter
   * carries it as an int.
   */
  public static final class Product extends
      GeneratedMessage implements ProductOrBuilder {
    private Product(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Product(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final Product defaultInstance;
    public static Product getDefaultInstance() {
      return defaultInstance;
    }

    public Product getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses tags 10, 18, 26 and 34, that is fields 1 to 4, all length-delimited.
     */
    private Product(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              imageId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              secondCategory_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              websiteName_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              // Kept as raw bytes with no UTF-8 handling; its content is not parsed here.
              productInfo_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AppProductP.internal_static_com_fenletia_app_bean_search_Product_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AppProductP.internal_static_com_fenletia_app_bean_search_Product_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Product.class, Product.Builder.class);
    }

    public static Parser<Product> PARSER =
        new AbstractParser<Product>() {
      public Product parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Product(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Product> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x01 imageId, 0x02 secondCategory, 0x04 websiteName, 0x08 productInfo.
     */
    private int bitField0_;
    public static final int IMAGE_ID_FIELD_NUMBER = 1;
    private Object imageId_;
    public boolean hasImageId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getImageId() {
      Object ref = imageId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imageId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getImageIdBytes() {
      Object ref = imageId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        imageId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SECOND_CATEGORY_FIELD_NUMBER = 2;
    private Object secondCategory_;
    public boolean hasSecondCategory() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getSecondCategory() {
      Object ref = secondCategory_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          secondCategory_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSecondCategoryBytes() {
      Object ref = secondCategory_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        secondCategory_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int WEBSITE_NAME_FIELD_NUMBER = 3;
    private Object websiteName_;
    public boolean hasWebsiteName() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getWebsiteName() {
      Object ref = websiteName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          websiteName_ = s;
        }
        return s;
      }
    }
    public ByteString
        getWebsiteNameBytes() {
      Object ref = websiteName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        websiteName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PRODUCT_INFO_FIELD_NUMBER = 4;
    /**
     * Only ever a ByteString, so it needs no String cache and the getter returns the stored value
     * directly.
     */
    private ByteString productInfo_;
    public boolean hasProductInfo() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public ByteString getProductInfo() {
      return productInfo_;
    }

    /**
     * productInfo defaults to ByteString.EMPTY, an empty byte sequence, rather than null.
     */
    private void initFields() {
      imageId_ = "";
      secondCategory_ = "";
      websiteName_ = "";
      productInfo_ = ByteString.EMPTY;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Requires imageId and productInfo only. A present productInfo that is ByteString.EMPTY still
     * passes, since only its bit is checked.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasImageId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasProductInfo()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getImageIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSecondCategoryBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getWebsiteNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Written as it is, with no conversion step.
        output.writeBytes(4, productInfo_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * A productInfo of 200 bytes costs 1 tag byte + 2 length bytes + 200 = 203.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getImageIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getSecondCategoryBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getWebsiteNameBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, productInfo_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static Product parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Product parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Product parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Product parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Product parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Product parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Product parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Product parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Product parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static Product parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Product prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of Product; text fields use String-or-ByteString storage, and
     * productInfo is held as a ByteString.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ProductOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return AppProductP.internal_static_com_fenletia_app_bean_search_Product_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return AppProductP.internal_static_com_fenletia_app_bean_search_Product_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Product.class, Product.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets the text fields to empty and productInfo to empty bytes, clearing all four bits.
       */
      public Builder clear() {
        super.clear();
        imageId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        secondCategory_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        websiteName_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        productInfo_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return AppProductP.internal_static_com_fenletia_app_bean_search_Product_descriptor;
      }

      public Product getDefaultInstanceForType() {
        return Product.getDefaultInstance();
      }

      public Product build() {
        Product result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all four values but only the set bits, as the other builders do.
       */
      public Product buildPartial() {
        Product result = new Product(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.imageId_ = imageId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.secondCategory_ = secondCategory_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.websiteName_ = websiteName_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.productInfo_ = productInfo_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof Product) {
          return mergeFrom((Product)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Text fields copy references directly; productInfo goes through setProductInfo, which also
       * sets bit 0x08 and calls onChanged.
       */
      public Builder mergeFrom(Product other) {
        if (other == Product.getDefaultInstance()) return this;
        if (other.hasImageId()) {
          bitField0_ |= 0x00000001;
          imageId_ = other.imageId_;
          onChanged();
        }
        if (other.hasSecondCategory()) {
          bitField0_ |= 0x00000002;
          secondCategory_ = other.secondCategory_;
          onChanged();
        }
        if (other.hasWebsiteName()) {
          bitField0_ |= 0x00000004;
          websiteName_ = other.websiteName_;
          onChanged();
        }
        if (other.hasProductInfo()) {
          setProductInfo(other.getProductInfo());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same two required fields as the message, checked on every call.
       */
      public final boolean isInitialized() {
        if (!hasImageId()) {
          
          return false;
        }
        if (!hasProductInfo()) {
          
          return false;
        }
        return true;
      }

      /**
       * Merges whatever was decoded, even after a parse failure, before rethrowing.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Product parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Product) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private Object imageId_ = "";
      public boolean hasImageId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getImageId() {
        Object ref = imageId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          imageId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
            public ByteString
          getImageIdBytes() {
        Object ref = imageId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          imageId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
            /**
             * Null is rejected; the id is free text, not checked as a number.
             */
            public Builder setImageId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        imageId_ = value;
        onChanged();
        return this;
      }
            public Builder clearImageId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        imageId_ = getDefaultInstance().getImageId();
        onChanged();
        return this;
      }
            public Builder setImageIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        imageId_ = value;
        onChanged();
        return this;
      }

      private Object secondCategory_ = "";
      public boolean hasSecondCategory() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getSecondCategory() {
        Object ref = secondCategory_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          secondCategory_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
            public ByteString
          getSecondCategoryBytes() {
        Object ref = secondCategory_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          secondCategory_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
            /**
             * Optional field with the same null check and storage as setImageId.
             */
            public Builder setSecondCategory(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        secondCategory_ = value;
        onChanged();
        return this;
      }
            public Builder clearSecondCategory() {
        bitField0_ = (bitField0_ & ~0x00000002);
        secondCategory_ = getDefaultInstance().getSecondCategory();
        onChanged();
        return this;
      }
            public Builder setSecondCategoryBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        secondCategory_ = value;
        onChanged();
        return this;
      }

      private Object websiteName_ = "";
      public boolean hasWebsiteName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getWebsiteName() {
        Object ref = websiteName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          websiteName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
            public ByteString
          getWebsiteNameBytes() {
        Object ref = websiteName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          websiteName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
            /**
             * Optional field with the same null check and storage as setImageId.
             */
            public Builder setWebsiteName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        websiteName_ = value;
        onChanged();
        return this;
      }
            public Builder clearWebsiteName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        websiteName_ = getDefaultInstance().getWebsiteName();
        onChanged();
        return this;
      }
            public Builder setWebsiteNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        websiteName_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as ByteString.EMPTY with bit 0x08 clear, so a fresh builder fails build until
       * setProductInfo is called.
       */
      private ByteString productInfo_ = ByteString.EMPTY;
      public boolean hasProductInfo() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public ByteString getProductInfo() {
        return productInfo_;
      }
            /**
             * Null is rejected; an empty ByteString is accepted and marks the field present.
             */
            public Builder setProductInfo(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        productInfo_ = value;
        onChanged();
        return this;
      }
            /**
             * Resets to the default instance's empty bytes and clears the bit.
             */
            public Builder clearProductInfo() {
        bitField0_ = (bitField0_ & ~0x00000008);
        productInfo_ = getDefaultInstance().getProductInfo();
        onChanged();
        return this;
      }

    }

    static {
      // Default instance with empty text, empty bytes and no presence bits.
      defaultInstance = new Product(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Per-type schema handles, filled in by the assigner below during class initialization; the
   * nested classes read them through getDescriptor and internalGetFieldAccessorTable.
   */
  private static Descriptors.Descriptor
    internal_static_com_fenletia_app_bean_search_Product_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_com_fenletia_app_bean_search_Product_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_com_fenletia_app_bean_search_ProductFilter_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_com_fenletia_app_bean_search_ProductFilter_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_com_fenletia_app_bean_search_ProductInfo_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_com_fenletia_app_bean_search_ProductInfo_fieldAccessorTable;

  /**
   * Schema for all three types, set while the static block below runs.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for the three message types, split across string literals and joined; it
    // is handed to the library and not read here.
    String[] descriptorData = {
      "\n\032search/app_product_p.proto\022\027com.xcs.app" +
      ".bean.search\"`\n\007Product\022\020\n\010image_id\030\001 \002(" +
      "\t\022\027\n\017second_category\030\002 \001(\t\022\024\n\014website_na" +
      "me\030\003 \001(\t\022\024\n\014product_info\030\004 \002(\014\"s\n\rProduc" +
      "tFilter\022\020\n\010image_id\030\001 \002(\005\022\022\n\nproduct_id\030" +
      "\002 \002(\005\022\r\n\005price\030\003 \002(\002\022\027\n\017second_category" +
      "\030\004 \001(\t\022\024\n\014website_name\030\005 \001(\t\"z\n\013ProductI" +
      "nfo\022\014\n\004name\030\001 \002(\t\022\013\n\003url\030\002 \002(\t\022\r\n\005price\030" +
      "\003 \002(\t\022\021\n\timage_url\030\004 \002(\t\022\024\n\014all_category" +
      "\030\005 \001(\t\022\030\n\020website_icon_url\030\006 \001(\t"
    };
    // Callback the library runs once the schema is built. It stores the root and picks each
    // message type by position, index 0 for Product, 1 for ProductFilter and 2 for ProductInfo, so
    // these indices must match the order inside descriptorData.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_com_fenletia_app_bean_search_Product_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The names give the fields in schema order in camel case; the accessor table uses them
          // to find the matching get, set and has methods by reflection, so renaming a field on
          // one side alone breaks reflective access.
          internal_static_com_fenletia_app_bean_search_Product_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenletia_app_bean_search_Product_descriptor,
              new String[] { "ImageId", "SecondCategory", "WebsiteName", "ProductInfo", });
          internal_static_com_fenletia_app_bean_search_ProductFilter_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_com_fenletia_app_bean_search_ProductFilter_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenletia_app_bean_search_ProductFilter_descriptor,
              new String[] { "ImageId", "ProductId", "Price", "SecondCategory", "WebsiteName", });
          internal_static_com_fenletia_app_bean_search_ProductInfo_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_com_fenletia_app_bean_search_ProductInfo_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_com_fenletia_app_bean_search_ProductInfo_descriptor,
              new String[] { "Name", "Url", "Price", "ImageUrl", "AllCategory", "WebsiteIconUrl", });
          // Returning null means no extension registry is needed to finish building the schema.
          return null;
        }
      };
    // Builds the schema with no dependencies on other schema files, then runs the assigner.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
