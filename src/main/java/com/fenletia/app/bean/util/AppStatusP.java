/*
 * Defines two protocol-buffer enums, one for HTTP-style response statuses and one for the client
 * phone's operating system, plus the reflection descriptor they share. The static initializer
 * parses the embedded descriptor into one file descriptor. Each enum's getDescriptor selects its
 * own enum type from it by position: 0 for the status enum and 1 for the system type. Each enum
 * converts wire numbers to constants with valueOf(int), which returns null for unmatched numbers,
 * and converts descriptors to constants through its index field.
 */
package com.fenletia.app.bean.util;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * 描述	：关于状态的枚举
 */
@SuppressWarnings("unused")
public final class AppStatusP {

    /**
     * Holds only static members and nested enums, so it is never instantiated.
     */
    private AppStatusP() {}
    /**
     * No extensions exist here, so nothing is registered.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {}
    /**
     * Http状态
     */
    public static enum AppHttpStatus
            implements ProtocolMessageEnum {
        /**
         * ok 成功
         */
        OK(0, 200),
        /**
         * 解析错误
         */
        ResolveError(1, 455),
        /**
         * Token过期
         */
        TokenExpired(2, 456),
        /**
         * 服务器繁忙
         */
        ServerBusy(3, 457),
        /**
         * Index and wire number differ here: ServerBusy has index 3 but number 457, and getNumber
         * returns only the number.
         */
        ;

        /**
         * ok 成功
         */
        public static final int OK_VALUE = 200;
        /**
         * 解析错误
         */
        public static final int ResolveError_VALUE = 455;
        /**
         * Token过期
         */
        public static final int TokenExpired_VALUE = 456;
        /**
         * 服务器繁忙
         */
        public static final int ServerBusy_VALUE = 457;


        public final int getNumber() {
            return value;
        }


        /**
         * Only 200, 455, 456 and 457 resolve; any other status, such as 404, returns null, so
         * callers must handle a missing result.
         */
        public static AppHttpStatus valueOf(final int value) {
            switch (value) {
            case 200:
                return OK;
            case 455:
                return ResolveError;
            case 456:
                return TokenExpired;
            case 457:
                return ServerBusy;
            default:
                return null;
            }
        }

        public static Internal.EnumLiteMap<AppHttpStatus> internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Library-facing lookup that forwards to valueOf(int).
         */
        private static Internal.EnumLiteMap<AppHttpStatus> internalValueMap =
            new Internal.EnumLiteMap<AppHttpStatus>() {
                public AppHttpStatus findValueByNumber(int number) {
                    return AppHttpStatus.valueOf(number);
                }
            };

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Selects enum type 0, which must stay the status enum's position in the descriptor.
            return AppStatusP.getDescriptor().getEnumTypes().get(0);
        }

        private static final AppHttpStatus[] VALUES = values();

        /**
         * Throws IllegalArgumentException for a descriptor of any other enum, including
         * AppMobileSystemType from this same file.
         */
        public static AppHttpStatus valueOf(
            Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }

        private final int index;
        private final int value;

        private AppHttpStatus(int index, int value) {
            this.index = index;
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:com.fenletia.app.bean.util.AppHttpStatus)
    }

    /**
     * 手机系统模式
     */
    public static enum AppMobileSystemType
            implements ProtocolMessageEnum {
        /**
         * Android系统
         */
        AndroidTypeId(0, 0),
        /**
         * 苹果系统
         */
        IosTypeId(1, 1),
        /**
         * Here index and wire number coincide at 0 and 1, unlike in the status enum.
         */
        ;

        /**
         * Android系统
         */
        public static final int AndroidTypeId_VALUE = 0;
        /**
         * 苹果系统
         */
        public static final int IosTypeId_VALUE = 1;


        public final int getNumber() {
            return value;
        }


        /**
         * Because Android uses number 0, a value of 0 decodes to AndroidTypeId rather than null;
         * only numbers other than 0 and 1 give null.
         */
        public static AppMobileSystemType valueOf(final int value) {
            switch (value) {
            case 0:
                return AndroidTypeId;
            case 1:
                return IosTypeId;
            default:
                return null;
            }
        }

        /**
         * Alias of valueOf(int) with identical results; the status enum offers no such method.
         */
        public static AppMobileSystemType forNumber(int value) {
            return valueOf(value);
        }

        public static Internal.EnumLiteMap<AppMobileSystemType> internalGetValueMap() {
            return internalValueMap;
        }
        private static Internal.EnumLiteMap<AppMobileSystemType> internalValueMap =
            new Internal.EnumLiteMap<AppMobileSystemType>() {
                public AppMobileSystemType findValueByNumber(int number) {
                    return AppMobileSystemType.valueOf(number);
                }
            };

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor getDescriptor() {
            // Selects enum type 1, so the order of the two enums in the descriptor must stay as it
            // is.
            return AppStatusP.getDescriptor().getEnumTypes().get(1);
        }

        private static final AppMobileSystemType[] VALUES = values();

        public static AppMobileSystemType valueOf(
            Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
            }
            // An index of 0 or 1 from a matching descriptor picks the constant at that position in
            // VALUES.
            return VALUES[desc.getIndex()];
        }

        private final int index;
        private final int value;

        private AppMobileSystemType(int index, int value) {
            this.index = index;
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:com.fenletia.app.bean.util.AppMobileSystemType)
    }


    /**
     * Shared by both enums and set once when the outer class initializes.
     */
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized descriptor covering both enums, parsed as a single file with no dependencies.
        String[] descriptorData = {
                "\n\027util/app_status_p.proto\022\025com.xcs.app.bea" +
                        "n.util*O\n\rAppHttpStatus\022\007\n\002OK\020\u00c8\001\022\021\n\014Resol" +
                        "veError\020\u00c7\003\022\021\n\014TokenExpired\020\u00c8\003\022\017\n\nServerBu" +
                        "sy\020\u00c9\003*7\n\023AppMobileSystemType\022\021\n\rAndroidTy" +
                        "peId\020\000\022\r\n\tIosTypeId\020\001"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                    // Stores the parsed result; returning null tells the library there are no
                    // extensions.
                    descriptor = root;
                    return null;
                }
            };
        Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
        }, assigner);
    }

    /**
     * Reached through each enum's getDescriptor, and calling it initializes this class, so the
     * field is set by the time it returns.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    // @@protoc_insertion_point(outer_class_scope)
}
