/*
 * Defines a protocol buffers message for an update reply: three required strings (version, update
 * tip, update URL) and an optional boolean nonsupport flag, with field numbers 1 to 4. The static
 * block at the end builds the file descriptor from embedded serialized data, and its assigner
 * callback fills the message descriptor and field accessor table that reflective access reads.
 * Parsing goes through PARSER, which runs the private stream constructor tag by tag. Building goes
 * through the nested Builder, whose buildPartial copies values and presence bits into a new
 * UpdateReply. Both classes record field presence in bitField0_, one bit per field.
 */
package com.fenletia.app.bean.entity;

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
 * Holder with a private constructor that only groups the message types and the file-level
 * descriptor; it is never instantiated.
 */
public final class AppUpdateP {

	private AppUpdateP() {
	}

	/**
	 * The schema declares no extensions, so the given registry is left unchanged.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	/**
	 * Read view shared by UpdateReply and its Builder. Getters return defaults for unset fields,
	 * so each has* method is the only way to tell an unset field from one set to its default
	 * value.
	 */
	public interface UpdateReplyOrBuilder extends MessageOrBuilder {

		boolean hasVersion();

		String getVersion();

		ByteString getVersionBytes();

		boolean hasUpdateTip();

		String getUpdateTip();

		ByteString getUpdateTipBytes();

		boolean hasUpdateUrl();

		String getUpdateUrl();

		ByteString getUpdateUrlBytes();

		boolean hasNonsupport();

		boolean getNonsupport();
	}

	/**
	 * Parsed or built message. Each string field is held as an Object that is either a String or a
	 * ByteString and is converted lazily by its getters.
	 */
	public static final class UpdateReply extends GeneratedMessage implements UpdateReplyOrBuilder {

		/**
		 * Takes only the unknown fields from the builder; buildPartial assigns field values and
		 * presence bits after this returns.
		 */
		private UpdateReply(GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only to create defaultInstance; the flag just selects this constructor, and field
		 * defaults come from initFields in the static block.
		 */
		private UpdateReply(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		/**
		 * Assigned in the static block; all presence bits are zero, so every has* method returns
		 * false on it.
		 */
		private static final UpdateReply defaultInstance;

		public static UpdateReply getDefaultInstance() {
			return defaultInstance;
		}

		public UpdateReply getDefaultInstanceForType() {
			return defaultInstance;
		}

		private final UnknownFieldSet unknownFields;

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		/**
		 * Reads tags until readTag returns 0 at end of input, or until parseUnknownField reports
		 * an end-group tag. Each tag is fieldNumber << 3 | wireType: 10 = 1<<3|2 and 18 and 26 are
		 * the length-delimited strings 1 to 3, while 32 = 4<<3|0 is the varint bool.
		 */
		private UpdateReply(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Runs first so fields absent from the input read as "" or false instead of null.
			initFields();
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					case 10: {
						bitField0_ |= 0x00000001;
						// Keeps the raw bytes; decoding to a String is deferred to getVersion, so
						// invalid UTF-8 does not fail the parse.
						version_ = input.readBytes();
						break;
					}
					case 18: {
						bitField0_ |= 0x00000002;
						updateTip_ = input.readBytes();
						break;
					}
					case 26: {
						bitField0_ |= 0x00000004;
						updateUrl_ = input.readBytes();
						break;
					}
					case 32: {
						bitField0_ |= 0x00000008;
						nonsupport_ = input.readBool();
						break;
					}
					default: {
						// Unknown tags are kept so that reserializing reproduces them; a false
						// return means an end-group tag ended this message.
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly filled message so callers such as Builder.mergeFrom can
				// still use the fields read before the error.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Wraps other I/O failures in the protocol exception type, with the same partial
				// message attached.
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on failure as well, so the partial message attached to the exception also
				// has its unknown fields set.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return internal_static_com_fenletia_app_bean_entity_UpdateReply_descriptor;
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return internal_static_com_fenletia_app_bean_entity_UpdateReply_fieldAccessorTable
					.ensureFieldAccessorsInitialized(UpdateReply.class, Builder.class);
		}

		/**
		 * parsePartialFrom does not check required fields; the library's parseFrom methods on this
		 * parser do, and throw if version, updateTip or updateUrl is absent.
		 */
		public static Parser<UpdateReply> PARSER = new AbstractParser<UpdateReply>() {
			public UpdateReply parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new UpdateReply(input, extensionRegistry);
			}
		};

		@Override
		public Parser<UpdateReply> getParserForType() {
			return PARSER;
		}

		/**
		 * Presence bits: 0x1 version, 0x2 updateTip, 0x4 updateUrl, 0x8 nonsupport.
		 */
		private int bitField0_;

		// required string version = 1;
		public static final int VERSION_FIELD_NUMBER = 1;
		private Object version_;

		public boolean hasVersion() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * Decodes the bytes, but caches the String only when they are valid UTF-8, so
		 * getVersionBytes still returns the original bytes for invalid input instead of a
		 * re-encoding with replacement characters.
		 */
		public String getVersion() {
			Object ref = version_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					version_ = s;
				}
				return s;
			}
		}

		/**
		 * Encodes a cached String and stores the ByteString in its place; a later getVersion
		 * decodes it again, so the field can switch back and forth between the two forms.
		 */
		public ByteString getVersionBytes() {
			Object ref = version_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				version_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// required string update_tip = 2;
		public static final int UPDATE_TIP_FIELD_NUMBER = 2;
		private Object updateTip_;

		public boolean hasUpdateTip() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Same lazy decode-and-cache rule as getVersion.
		 */
		public String getUpdateTip() {
			Object ref = updateTip_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					updateTip_ = s;
				}
				return s;
			}
		}

		public ByteString getUpdateTipBytes() {
			Object ref = updateTip_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				updateTip_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// required string update_url = 3;
		public static final int UPDATE_URL_FIELD_NUMBER = 3;
		private Object updateUrl_;

		public boolean hasUpdateUrl() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * Same lazy decode-and-cache rule as getVersion.
		 */
		public String getUpdateUrl() {
			Object ref = updateUrl_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					updateUrl_ = s;
				}
				return s;
			}
		}

		public ByteString getUpdateUrlBytes() {
			Object ref = updateUrl_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				updateUrl_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		// optional bool nonsupport = 4;
		public static final int NONSUPPORT_FIELD_NUMBER = 4;
		private boolean nonsupport_;

		public boolean hasNonsupport() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		/**
		 * Returns false both when unset and when explicitly set to false; use hasNonsupport to
		 * tell these apart.
		 */
		public boolean getNonsupport() {
			return nonsupport_;
		}

		private void initFields() {
			version_ = "";
			updateTip_ = "";
			updateUrl_ = "";
			nonsupport_ = false;
		}

		/**
		 * Cache for isInitialized: -1 not yet computed, 0 false, 1 true. Caching holds because
		 * presence bits do not change after construction.
		 */
		private byte memoizedIsInitialized = -1;
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			// Only the three required strings are checked; nonsupport is optional.
			if (!hasVersion()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasUpdateTip()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasUpdateUrl()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Fills memoizedSerializedSize before writing. Only fields with their presence bit set are
		 * written, in field-number order, followed by the preserved unknown fields.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeBytes(1, getVersionBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeBytes(2, getUpdateTipBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeBytes(3, getUpdateUrlBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeBool(4, nonsupport_);
			}
			getUnknownFields().writeTo(output);
		}

		/**
		 * Example: version "1.0" alone costs 1 tag byte, 1 length byte and 3 data bytes, 5 in
		 * total. Adding nonsupport adds 2 more (tag plus one varint byte), giving 7.
		 */
		private int memoizedSerializedSize = -1;
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getVersionBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(2,
						getUpdateTipBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(3,
						getUpdateUrlBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(4, nonsupport_);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;
		@Override
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Each parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException
		 * when a required field is missing.
		 */
		public static UpdateReply parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static UpdateReply parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static UpdateReply parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static UpdateReply parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static UpdateReply parseFrom(InputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}

		public static UpdateReply parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix before the message; the library returns null if the stream
		 * is already at its end.
		 */
		public static UpdateReply parseDelimitedFrom(InputStream input)
				throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static UpdateReply parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static UpdateReply parseFrom(
				CodedInputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}

		public static UpdateReply parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies only the fields set in prototype, together with its unknown fields.
		 */
		public static Builder newBuilder(UpdateReply prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Mutable builder that records presence in its own bitField0_; only build enforces the
		 * required fields.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> implements UpdateReplyOrBuilder {

			public static final Descriptors.Descriptor getDescriptor() {
				return internal_static_com_fenletia_app_bean_entity_UpdateReply_descriptor;
			}

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return internal_static_com_fenletia_app_bean_entity_UpdateReply_fieldAccessorTable
						.ensureFieldAccessorsInitialized(UpdateReply.class, Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			// No nested message fields, so there are no field builders to create.
			private void maybeForceBuilderInitialization() {
				if (alwaysUseFieldBuilders) {
				}
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * super.clear resets unknown fields; each value returns to its default and its
			 * presence bit is cleared.
			 */
			public Builder clear() {
				super.clear();
				version_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				updateTip_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				updateUrl_ = "";
				bitField0_ = (bitField0_ & ~0x00000004);
				nonsupport_ = false;
				bitField0_ = (bitField0_ & ~0x00000008);
				return this;
			}

			/**
			 * Uses buildPartial so a builder can be copied even while required fields are missing.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return UpdateReply.getDescriptor();
			}

			public UpdateReply getDefaultInstanceForType() {
				return UpdateReply.getDefaultInstance();
			}

			/**
			 * Example: after setVersion and setUpdateUrl but no setUpdateTip, isInitialized is
			 * false and this throws instead of returning.
			 */
			public UpdateReply build() {
				UpdateReply result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Values are copied even when unset, since they then hold defaults. Only the set bits
			 * carry over, so the result's has* methods match the builder's.
			 */
			public UpdateReply buildPartial() {
				UpdateReply result = new UpdateReply(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.version_ = version_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.updateTip_ = updateTip_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.updateUrl_ = updateUrl_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.nonsupport_ = nonsupport_;
				result.bitField0_ = to_bitField0_;
				// Library hook noting that this builder has produced a message.
				onBuilt();
				return result;
			}

			/**
			 * Takes the field-by-field path for UpdateReply and falls back to the generic
			 * reflective merge for other message types.
			 */
			public Builder mergeFrom(Message other) {
				if (other instanceof UpdateReply) {
					return mergeFrom((UpdateReply) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Fields set in other overwrite this builder's; unset ones leave it unchanged. The
			 * default instance has no fields set, so it returns at once.
			 */
			public Builder mergeFrom(UpdateReply other) {
				if (other == UpdateReply.getDefaultInstance())
					return this;
				if (other.hasVersion()) {
					bitField0_ |= 0x00000001;
					version_ = other.version_;
					onChanged();
				}
				if (other.hasUpdateTip()) {
					bitField0_ |= 0x00000002;
					updateTip_ = other.updateTip_;
					onChanged();
				}
				if (other.hasUpdateUrl()) {
					bitField0_ |= 0x00000004;
					updateUrl_ = other.updateUrl_;
					onChanged();
				}
				if (other.hasNonsupport()) {
					// Goes through the setter, which also sets bit 0x8 and calls onChanged.
					setNonsupport(other.getNonsupport());
				}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Not memoized, because builder fields can change between calls.
			 */
			public final boolean isInitialized() {
				if (!hasVersion()) {

					return false;
				}
				if (!hasUpdateTip()) {

					return false;
				}
				if (!hasUpdateUrl()) {

					return false;
				}
				return true;
			}

			/**
			 * If parsing fails, the finally block still merges the fields read so far before the
			 * exception propagates, so the builder keeps that partial data.
			 */
			public Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				UpdateReply parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (UpdateReply) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Same bit layout as UpdateReply.bitField0_.
			 */
			private int bitField0_;

			// required string version = 1;
			private Object version_ = "";

			public boolean hasVersion() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			/**
			 * Decodes and caches the String in the builder's own field.
			 */
			public String getVersion() {
				Object ref = version_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					version_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getVersionBytes() {
				Object ref = version_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					version_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Rejects null with NullPointerException; the empty string is accepted and still
			 * counts as set.
			 */
			public Builder setVersion(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				version_ = value;
				onChanged();
				return this;
			}

			/**
			 * Resets to the default instance's value "" and clears the presence bit, so build
			 * fails again until version is set.
			 */
			public Builder clearVersion() {
				bitField0_ = (bitField0_ & ~0x00000001);
				version_ = getDefaultInstance().getVersion();
				onChanged();
				return this;
			}

			/**
			 * Stores the bytes as given, with no UTF-8 check; they are decoded only when read as a
			 * String.
			 */
			public Builder setVersionBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				version_ = value;
				onChanged();
				return this;
			}

			// required string update_tip = 2;
			private Object updateTip_ = "";

			public boolean hasUpdateTip() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			public String getUpdateTip() {
				Object ref = updateTip_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					updateTip_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getUpdateTipBytes() {
				Object ref = updateTip_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					updateTip_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Same contract as setVersion, for field 2.
			 */
			public Builder setUpdateTip(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				updateTip_ = value;
				onChanged();
				return this;
			}

			public Builder clearUpdateTip() {
				bitField0_ = (bitField0_ & ~0x00000002);
				updateTip_ = getDefaultInstance().getUpdateTip();
				onChanged();
				return this;
			}

			public Builder setUpdateTipBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				updateTip_ = value;
				onChanged();
				return this;
			}

			// required string update_url = 3;
			private Object updateUrl_ = "";

			public boolean hasUpdateUrl() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			public String getUpdateUrl() {
				Object ref = updateUrl_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					updateUrl_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getUpdateUrlBytes() {
				Object ref = updateUrl_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					updateUrl_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Same contract as setVersion, for field 3.
			 */
			public Builder setUpdateUrl(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				updateUrl_ = value;
				onChanged();
				return this;
			}

			public Builder clearUpdateUrl() {
				bitField0_ = (bitField0_ & ~0x00000004);
				updateUrl_ = getDefaultInstance().getUpdateUrl();
				onChanged();
				return this;
			}

			public Builder setUpdateUrlBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				updateUrl_ = value;
				onChanged();
				return this;
			}

			// optional bool nonsupport = 4;
			private boolean nonsupport_;

			public boolean hasNonsupport() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			public boolean getNonsupport() {
				return nonsupport_;
			}

			/**
			 * Sets the presence bit even for false, so hasNonsupport becomes true and the field is
			 * written to the wire.
			 */
			public Builder setNonsupport(boolean value) {
				bitField0_ |= 0x00000008;
				nonsupport_ = value;
				onChanged();
				return this;
			}

			/**
			 * Clears the bit, so the field is left out of serialization and getNonsupport reads
			 * false.
			 */
			public Builder clearNonsupport() {
				bitField0_ = (bitField0_ & ~0x00000008);
				nonsupport_ = false;
				onChanged();
				return this;
			}
		}

		static {
			// Created with the flag constructor, then given defaults by initFields; no presence
			// bits are set.
			defaultInstance = new UpdateReply(true);
			defaultInstance.initFields();
		}
	}

	/**
	 * Both are null until the assigner callback in the static block below runs.
	 */
	private static Descriptors.Descriptor internal_static_com_fenletia_app_bean_entity_UpdateReply_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_com_fenletia_app_bean_entity_UpdateReply_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	private static Descriptors.FileDescriptor descriptor;
	static {
		// Serialized form of the schema's file descriptor, parsed by
		// internalBuildGeneratedFileFrom below.
		String[] descriptorData = {
				"\n" +
						"\031entity/app_update_p.proto\022\027com.xcs.app.bean.entity\"" +
						"Z\n" +
						"\013UpdateReply\022\017\n" +
						"\007version\030\001 \002(\t\022\022\n" +
						"\n" +
						"update_tip\030\002 \002(\t\022\022\n" +
						"\n" +
						"update_url\030\003 \002(\t\022\022\n" +
						"\n" +
						"nonsupport\030\004 \001(\b" };
		// Callback from the library once the file descriptor is built. It stores the root and
		// derives the per-message descriptor and accessor table.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				// Takes the first message type declared in the file descriptor.
				internal_static_com_fenletia_app_bean_entity_UpdateReply_descriptor = getDescriptor()
						.getMessageTypes()
						.get(0);
				// Accessor names are resolved by reflection to methods such as getVersion and
				// setVersion; their order must follow the field order in the descriptor.
				internal_static_com_fenletia_app_bean_entity_UpdateReply_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						internal_static_com_fenletia_app_bean_entity_UpdateReply_descriptor,
						new String[] { "Version", "UpdateTip", "UpdateUrl",
								"Nonsupport", });
				// Null return means there are no extensions to register.
				return null;
			}
		};
		// The empty array means the file descriptor depends on no other descriptor files.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
				new Descriptors.FileDescriptor[] {},
				assigner);
	}
}
