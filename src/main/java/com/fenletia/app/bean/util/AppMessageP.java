/*
 * Maps the app's request message IDs between wire numbers and a protocol-buffer enum, and builds
 * the reflection descriptor for that enum. A static initializer parses the embedded serialized
 * descriptor once and stores it. AppMessageId.getDescriptor reaches that descriptor through the
 * outer getDescriptor, so any reflective call runs the setup first. Lookups by number go through
 * valueOf(int), which the library's value map also uses. Lookups by descriptor go through each
 * constant's constructor index into the cached values array, so every constant carries two
 * separate numbers: its position and its wire number.
 */
package com.fenletia.app.bean.util;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * 描述	：定义消息ID
 */
@SuppressWarnings("unused")
public final class AppMessageP {

    /**
     * Only static members are used, so no instance is ever created.
     */
    private AppMessageP() {}
    /**
     * Adds nothing to the registry, since no extensions are declared here, so calling it has no
     * effect.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
    }
    /**
     * ID枚举
     */
    public static enum AppMessageId
            implements ProtocolMessageEnum {
        /**
         * 初始化请求
         */
        AppInit110ReqId(0, 3),
        /**
         * 首页获取一页信息
         */
        AppHomepageOnePage110ReqId(1, 103),
        /**
         * 上线打开app上报请求
         */
        AppStartReqId(2, 1),
        /**
         * 初始化请求
         */
        AppInitReqId(3, 2),
        /**
         * 获取类别
         */
        AppCategoryReqId(4, 32),
        /**
         * 获取反馈请求
         */
        AppGetFeedBackReqId(5, 90),
        /**
         * app更新请求，更新版本的时候请求
         */
        AppUpdateReqId(6, 96),
        /**
         * 用户反馈请求
         */
        AppFeedBackReqId(7, 97),
        /**
         * 其他信息请求，获取其他消息的时候请求
         */
        AppOtherInfoReqId(8, 98),
        /**
         * app退出请求，app退出的时候上报
         */
        AppQuitReqId(9, 99),
        /**
         * 首页每一页请求
         */
        AppHomepageOnePageReqId(10, 101),
        /**
         * 首页点击结果上报
         */
        AppHomePageClickResultReq(11, 102),
        /**
         * 上传图片请求
         */
        AppUploadImageReqId(12, 200),
        /**
         * 搜索的url请求
         */
        AppSearchUrlReqId(13, 202),
        /**
         * 搜索结果一页请求
         */
        AppSearchResultOnePageReqId(14, 210),
        /**
         * 退出搜索结果，告知服务器
         */
        AppSearchResultQuitReqId(15, 211),
        /**
         * 请求搜索结果
         */
        AppSearchGetResultReqId(16, 299),
        /**
         * 注册请求信息
         */
        AppRegisterAuthReqId(17, 501),
        /**
         * 登录请求信息
         */
        AppLoginAuthReqId(18, 502),
        /**
         * 退出登录
         */
        AppLoginOutReqId(19, 503),
        /**
         * 验证Token
         */
        AppVerifyTokenReqId(20, 504),
        /**
         * 用户信息获取
         */
        AppUserGetInfoReqId(21, 510),
        /**
         * 修改用户信息
         */
        AppUserCommitInfoReqId(22, 511),
        /**
         * 增加收藏
         */
        AppFavoriteAddDetailReqId(23, 601),
        /**
         * 获取一页收藏
         */
        AppFavoriteOnePageReqId(24, 602),
        /**
         * 删除收藏
         */
        AppFavoriteDelDetailReqId(25, 603),
        /**
         * 分享搜索
         */
        AppSearchResultShareReqId(26, 650),
        /**
         * 获取一页的浏览record
         */
        AppSearchRecordOnePageReqId(27, 701),
        /**
         * 获取一天的浏览record
         */
        AppSearchRecordOneDayPageReqId(28, 702),
        /**
         * 删除url record
         */
        AppSearchRecordDelReqId(29, 703),
        /**
         * 删除某天的url record
         */
        AppSearchRecordDelOneDayReqId(30, 704),
        /**
         * 最大ID
         */
        MaxId(31, 1000),
        /**
         * Ends the constant list. The first constructor argument must equal the constant's
         * position counting from 0, because getValueDescriptor and valueOf(EnumValueDescriptor)
         * index arrays with it. The second argument is the wire number, which must also match the
         * _VALUE field and the case in valueOf(int). Declaration order is not numeric order:
         * AppInit110ReqId comes first with number 3 and AppStartReqId third with number 1, so
         * ordinals cannot rank IDs.
         */
        ;

        /**
         * 初始化请求
         */
        public static final int AppInit110ReqId_VALUE = 3;
        /**
         * 首页获取一页信息
         */
        public static final int AppHomepageOnePage110ReqId_VALUE = 103;
        /**
         * 上线打开app上报请求
         */
        public static final int AppStartReqId_VALUE = 1;
        /**
         * 初始化请求
         */
        public static final int AppInitReqId_VALUE = 2;
        /**
         * 获取类别
         */
        public static final int AppCategoryReqId_VALUE = 32;
        /**
         * 获取反馈请求
         */
        public static final int AppGetFeedBackReqId_VALUE = 90;
        /**
         * app更新请求，更新版本的时候请求
         */
        public static final int AppUpdateReqId_VALUE = 96;
        /**
         * 用户反馈请求
         */
        public static final int AppFeedBackReqId_VALUE = 97;
        /**
         * 其他信息请求，获取其他消息的时候请求
         */
        public static final int AppOtherInfoReqId_VALUE = 98;
        /**
         * app退出请求，app退出的时候上报
         */
        public static final int AppQuitReqId_VALUE = 99;
        /**
         * 首页每一页请求
         */
        public static final int AppHomepageOnePageReqId_VALUE = 101;
        /**
         * 首页点击结果上报
         */
        public static final int AppHomePageClickResultReq_VALUE = 102;
        /**
         * 上传图片请求
         */
        public static final int AppUploadImageReqId_VALUE = 200;
        /**
         * 搜索的url请求
         */
        public static final int AppSearchUrlReqId_VALUE = 202;
        /**
         * 搜索结果一页请求
         */
        public static final int AppSearchResultOnePageReqId_VALUE = 210;
        /**
         * 退出搜索结果，告知服务器
         */
        public static final int AppSearchResultQuitReqId_VALUE = 211;
        /**
         * 请求搜索结果
         */
        public static final int AppSearchGetResultReqId_VALUE = 299;
        /**
         * 注册请求信息
         */
        public static final int AppRegisterAuthReqId_VALUE = 501;
        /**
         * 登录请求信息
         */
        public static final int AppLoginAuthReqId_VALUE = 502;
        /**
         * 退出登录
         */
        public static final int AppLoginOutReqId_VALUE = 503;
        /**
         * 验证Token
         */
        public static final int AppVerifyTokenReqId_VALUE = 504;
        /**
         * 用户信息获取
         */
        public static final int AppUserGetInfoReqId_VALUE = 510;
        /**
         * 修改用户信息
         */
        public static final int AppUserCommitInfoReqId_VALUE = 511;
        /**
         * 增加收藏
         */
        public static final int AppFavoriteAddDetailReqId_VALUE = 601;
        /**
         * 获取一页收藏
         */
        public static final int AppFavoriteOnePageReqId_VALUE = 602;
        /**
         * 删除收藏
         */
        public static final int AppFavoriteDelDetailReqId_VALUE = 603;
        /**
         * 分享搜索
         */
        public static final int AppSearchResultShareReqId_VALUE = 650;
        /**
         * 获取一页的浏览record
         */
        public static final int AppSearchRecordOnePageReqId_VALUE = 701;
        /**
         * 获取一天的浏览record
         */
        public static final int AppSearchRecordOneDayPageReqId_VALUE = 702;
        /**
         * 删除url record
         */
        public static final int AppSearchRecordDelReqId_VALUE = 703;
        /**
         * 删除某天的url record
         */
        public static final int AppSearchRecordDelOneDayReqId_VALUE = 704;
        /**
         * 最大ID
         */
        public static final int MaxId_VALUE = 1000;


        /**
         * Returns the wire number, not the position; for AppSearchRecordDelReqId that is 703,
         * while its index is 29.
         */
        public final int getNumber() {
            return value;
        }


        /**
         * Maps a wire number back to its constant. Numbers with no constant, such as 0 or 4, fall
         * to the default branch and yield null, so callers must null-check numbers read from
         * input. MaxId at 1000 is itself a valid result, not a rejected bound.
         */
        public static AppMessageId valueOf(final int value) {
            switch (value) {
            // The case labels repeat the numbers given to the constructors; a new constant needs a
            // matching case here or its number decodes to null.
            case 3:
                return AppInit110ReqId;
            case 103:
                return AppHomepageOnePage110ReqId;
            case 1:
                return AppStartReqId;
            case 2:
                return AppInitReqId;
            case 32:
                return AppCategoryReqId;
            case 90:
                return AppGetFeedBackReqId;
            case 96:
                return AppUpdateReqId;
            case 97:
                return AppFeedBackReqId;
            case 98:
                return AppOtherInfoReqId;
            case 99:
                return AppQuitReqId;
            case 101:
                return AppHomepageOnePageReqId;
            case 102:
                return AppHomePageClickResultReq;
            case 200:
                return AppUploadImageReqId;
            case 202:
                return AppSearchUrlReqId;
            case 210:
                return AppSearchResultOnePageReqId;
            case 211:
                return AppSearchResultQuitReqId;
            case 299:
                return AppSearchGetResultReqId;
            case 501:
                return AppRegisterAuthReqId;
            case 502:
                return AppLoginAuthReqId;
            case 503:
                return AppLoginOutReqId;
            case 504:
                return AppVerifyTokenReqId;
            case 510:
                return AppUserGetInfoReqId;
            case 511:
                return AppUserCommitInfoReqId;
            case 601:
                return AppFavoriteAddDetailReqId;
            case 602:
                return AppFavoriteOnePageReqId;
            case 603:
                return AppFavoriteDelDetailReqId;
            case 650:
                return AppSearchResultShareReqId;
            case 701:
                return AppSearchRecordOnePageReqId;
            case 702:
                return AppSearchRecordOneDayPageReqId;
            case 703:
                return AppSearchRecordDelReqId;
            case 704:
                return AppSearchRecordDelOneDayReqId;
            case 1000:
                return MaxId;
            default:
                return null;
            }
        }

        /**
         * Exposes the number-to-constant lookup the library uses when it resolves this enum by
         * number.
         */
        public static Internal.EnumLiteMap<AppMessageId> internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Delegates to valueOf(int), so it returns the same null for unknown numbers.
         */
        private static Internal.EnumLiteMap<AppMessageId> internalValueMap =
            new Internal.EnumLiteMap<AppMessageId>() {
                // Called by the library with a raw number; a null result tells it the number has
                // no constant.
                public AppMessageId findValueByNumber(int number) {
                    return AppMessageId.valueOf(number);
                }
            };

        /**
         * Fetches this constant's descriptor by its index, so it depends on the constants being
         * declared in the same order as the values in the parsed descriptor.
         */
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(index);
        }
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }
        /**
         * Takes the first enum type of the file descriptor. Calling AppMessageP.getDescriptor here
         * forces the outer class's static initializer to run, so the descriptor is set before it
         * is read.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return AppMessageP.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached once because values() returns a fresh array on each call.
         */
        private static final AppMessageId[] VALUES = values();

        /**
         * Rejects descriptors of any other enum type by identity comparison, then uses the
         * descriptor's index as a position into VALUES; this works only while each constant's
         * index equals its ordinal.
         */
        public static AppMessageId valueOf(
            Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new java.lang.IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }

        /**
         * Position of the constant, used only for descriptor lookups in both directions.
         */
        private final int index;
        /**
         * Wire number returned by getNumber and matched in valueOf(int).
         */
        private final int value;

        private AppMessageId(int index, int value) {
            this.index = index;
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:com.fenletia.app.bean.util.AppMessageId)
    }


    /**
     * Set once by the assigner during static initialization and not reassigned anywhere else in
     * this class.
     */
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Serialized descriptor split across string literals. The pieces are joined in order
        // before parsing, so their order matters, and changes to enum names or numbers must be
        // reflected here as well.
        String[] descriptorData = {
                "\n\030util/app_message_p.proto\022\025com.xcs.app." +
                        "bean.util*\u00e5\006\n\014AppMessageId\022\023\n\017AppInit110ReqI" +
                        "d\020\003\022\036\n\032AppHomepageOnePage110ReqId\020g\022\021\n\rAppS" +
                        "tartReqId\020\001\022\020\n\014AppInitReqId\020\002\022\024\n\020AppCateg" +
                        "oryReqId\020 \022\027\n\023AppGetFeedBackReqId\020Z\022\022\n\016A" +
                        "ppUpdateReqId\020`\022\024\n\020AppFeedBackReqId\020a\022\025\n\021" +
                        "AppOtherInfoReqId\020b\022\020\n\014AppQuitReqId\020c\022\033\n" +
                        "\027AppHomepageOnePageReqId\020e\022\035\n\031AppHomePage" +
                        "ClickResultReq\020f\022\030\n\023AppUploadImageReqId\020\310" +
                        "\001\022\026\n\021AppSearchUrlReqId\020\312\001\022 \n\033AppSearchRes" +
                        "ultOnePageReqId\020\322\001\022\035\n\030AppSearchResultQuit" +
                        "ReqId\020\323\001\022\034\n\027AppSearchGetResultReqId\020\253\002\022\031\n" +
                        "\024AppRegisterAuthReqId\020\365\003\022\026\n\021AppLoginAuthR" +
                        "eqId\020\366\003\022\025\n\020AppLoginOutReqId\020\367\003\022\030\n\023AppVeri" +
                        "fyTokenReqId\020\370\003\022\030\n\023AppUserGetInfoReqId\020\376" +
                        "\003\022\033\n\026AppUserCommitInfoReqId\020\377\003\022\036\n\031AppFavo" +
                        "riteAddDetailReqId\020\331\004\022\034\n\027AppFavoriteOnePa" +
                        "geReqId\020\332\004\022\036\n\031AppFavoriteDelDetailReqId\020\333",
                        "\004\022\036\n\031AppSearchResultShareReqId\020\212\005\022 \n\033AppS" +
                "earchRecordOnePageReqId\020\275\005\022#\n\036AppSearchRe" +
                "cordOneDayPageReqId\020\276\005\022\034\n\027AppSearchRecord" +
                "DelReqId\020\277\005\022\"\n\035AppSearchRecordDelOneDayRe" +
                "qId\020\300\005\022\n\n\005MaxId\020\350\007"
        };
        // Callback that receives the parsed file descriptor and stores it in the static field;
        // returning null means there are no extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
            new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                    // Runs inside the static initializer, so the field is assigned before any
                    // other class can read it through getDescriptor.
                    descriptor = root;
                    return null;
                }
            };
        // Builds the descriptor from the data with an empty dependency array, since this file
        // depends on no other descriptors, and passes the result to the assigner.
        Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {
        }, assigner);
    }

    /**
     * Returns the parsed descriptor; calling this method triggers class initialization, so the
     * value is already assigned when it returns.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    // @@protoc_insertion_point(outer_class_scope)
}
