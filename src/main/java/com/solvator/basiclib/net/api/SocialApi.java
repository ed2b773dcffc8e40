/*
 * Maps the client's HTTP calls for social feeds, trade statistics, accounts, subscriptions, MAM
 * products, IM groups, brand pages, sign-in, commissions and risk control onto one Retrofit
 * interface, where each method returns an RxJava Observable of a typed response. Each method's
 * annotations set the HTTP verb and the path, and each argument's annotation decides where its
 * value goes: a path segment, a query parameter, a form field, a serialized body or a multipart
 * part. The interface holds no state, so its methods can be called in any order, and callers
 * combine the Observables themselves. Paths that begin with a slash resolve from the host root,
 * and the rest resolve under the base URL's path.
 */
package com.solvator.basiclib.net.api;

import com.solvator.basiclib.data.viewmodel.LoginResponse;
import com.solvator.basiclib.data.viewmodel.SystemMsgBean;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.event.ChangeUserShowBgEvent;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.basemodel.FlagResponse;
import com.solvator.basiclib.net.model.basemodel.OkResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponseList;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.basemodel.ResponsePage2;
import com.solvator.basiclib.net.model.basemodel.ResponsePageCommon;
import com.solvator.basiclib.net.model.basemodel.SimpleValueResponse;
import com.solvator.basiclib.net.model.basemodel.SubscribeBrokerResponse;
import com.solvator.basiclib.net.model.newmodel.request.AddCommentRequest;
import com.solvator.basiclib.net.model.newmodel.request.ApplyRequest;
import com.solvator.basiclib.net.model.newmodel.request.AttentionRequest;
import com.solvator.basiclib.net.model.newmodel.request.BannerRequest;
import com.solvator.basiclib.net.model.newmodel.request.BrandIntroRequest;
import com.solvator.basiclib.net.model.newmodel.request.BrandQrCodeBody;
import com.solvator.basiclib.net.model.newmodel.request.BrandTopBlogBody;
import com.solvator.basiclib.net.model.newmodel.request.BrandTranslateRequest;
import com.solvator.basiclib.net.model.newmodel.request.BrokerListRequest;
import com.solvator.basiclib.net.model.newmodel.request.CheckExistRequest;
import com.solvator.basiclib.net.model.newmodel.request.CheckUserInfoModel;
import com.solvator.basiclib.net.model.newmodel.request.CodeVerifyRequest;
import com.solvator.basiclib.net.model.newmodel.request.CommissionSummary;
import com.solvator.basiclib.net.model.newmodel.request.CreateGroupRequest;
import com.solvator.basiclib.net.model.newmodel.request.EmailRegisterPasswordRequest;
import com.solvator.basiclib.net.model.newmodel.request.FeedTopBlogRequest;
import com.solvator.basiclib.net.model.newmodel.request.FeedbackRequest;
import com.solvator.basiclib.net.model.newmodel.request.FollowEditRequest;
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest;
import com.solvator.basiclib.net.model.newmodel.request.FollowSetRequest;
import com.solvator.basiclib.net.model.newmodel.request.FollowStatusSetRequest;
import com.solvator.basiclib.net.model.newmodel.request.ForgetPasswordRequest;
import com.solvator.basiclib.net.model.newmodel.request.GetAccountIndex;
import com.solvator.basiclib.net.model.newmodel.request.GetUserInfo;
import com.solvator.basiclib.net.model.newmodel.request.GetUserInfoWithReturnUserModel;
import com.solvator.basiclib.net.model.newmodel.request.GetUserRelationsByMobile;
import com.solvator.basiclib.net.model.newmodel.request.GlobalRiskControlRequest;
import com.solvator.basiclib.net.model.newmodel.request.InviteImTeamMemberRequest;
import com.solvator.basiclib.net.model.newmodel.request.LoginRequest;
import com.solvator.basiclib.net.model.newmodel.request.LoginThreeNetWordRequest;
import com.solvator.basiclib.net.model.newmodel.request.LogoutRequest;
import com.solvator.basiclib.net.model.newmodel.request.MobileRegisterRequest;
import com.solvator.basiclib.net.model.newmodel.request.MultyAdRequest;
import com.solvator.basiclib.net.model.newmodel.request.RegDeviceTokenRequest;
import com.solvator.basiclib.net.model.newmodel.request.RegisterRequestBody;
import com.solvator.basiclib.net.model.newmodel.request.RegisterThreeNetworkRequest;
import com.solvator.basiclib.net.model.newmodel.request.ResetPwdRequest;
import com.solvator.basiclib.net.model.newmodel.request.RiskSettingRequest;
import com.solvator.basiclib.net.model.newmodel.request.SendBlogRequest;
import com.solvator.basiclib.net.model.newmodel.request.ServiceFeeApplyRequest;
import com.solvator.basiclib.net.model.newmodel.request.SetEquityInfoRequest;
import com.solvator.basiclib.net.model.newmodel.request.SetGuaranteeRequest;
import com.solvator.basiclib.net.model.newmodel.request.SetNickNameRequest;
import com.solvator.basiclib.net.model.newmodel.request.SetSignalTopRequest;
import com.solvator.basiclib.net.model.newmodel.request.SetSubscribePriceRequest;
import com.solvator.basiclib.net.model.newmodel.request.SettingTraderRequest;
import com.solvator.basiclib.net.model.newmodel.request.SimpleResponseMessage;
import com.solvator.basiclib.net.model.newmodel.request.SubscribeCancelRequest;
import com.solvator.basiclib.net.model.newmodel.request.SubscribeRefundRequest;
import com.solvator.basiclib.net.model.newmodel.request.ThirdPlatformLoginRequest;
import com.solvator.basiclib.net.model.newmodel.request.ThirdRegisterEmailRequest;
import com.solvator.basiclib.net.model.newmodel.request.ThirdRegisterPhoneRequest;
import com.solvator.basiclib.net.model.newmodel.request.ToggleEquityInfoRequest;
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest;
import com.solvator.basiclib.net.model.newmodel.request.UpdataPwdRequest;
import com.solvator.basiclib.net.model.newmodel.request.UpdateUserInfo;
import com.solvator.basiclib.net.model.newmodel.request.UploadBrandImageRequest;
import com.solvator.basiclib.net.model.newmodel.request.UploadBrokerImgRequest;
import com.solvator.basiclib.net.model.newmodel.request.UserVisitSetRequest;
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeBode;
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeLoginRequest;
import com.solvator.basiclib.net.model.newmodel.request.VerifyEmailCodeRequest;
import com.solvator.basiclib.net.model.newmodel.request.VerifySMScodeRequest;
import com.solvator.basiclib.net.model.newmodel.response.ProtectRecordResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetBrokerInfoResponse;
import com.solvator.basiclib.net.model.newmodel.response.AccountListNewModel;
import com.solvator.basiclib.net.model.newmodel.response.AccountModel;
import com.solvator.basiclib.net.model.newmodel.response.AccountOtherListModel;
import com.solvator.basiclib.net.model.newmodel.response.AreaNameBean;
import com.solvator.basiclib.net.model.newmodel.response.AttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.AvatarUploadResponse;
import com.solvator.basiclib.net.model.newmodel.response.BlogCommentResponse;
import com.solvator.basiclib.net.model.newmodel.response.BlogTopicsModel;
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityDetailResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandBriefModel;
import com.solvator.basiclib.net.model.newmodel.response.BrandEnvironmentResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandExposureResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandIntroResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandShareQrCodeResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandSpreadResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandTopCommentResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandTraderRankResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandUserResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel;
import com.solvator.basiclib.net.model.newmodel.response.BrokerDetailResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrokerListModel;
import com.solvator.basiclib.net.model.newmodel.response.BrokerMemberResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrokerProcessRulerBean;
import com.solvator.basiclib.net.model.newmodel.response.Captcha;
import com.solvator.basiclib.net.model.newmodel.response.ChangeGroupSortRequest;
import com.solvator.basiclib.net.model.newmodel.response.ChatHeadAitModel;
import com.solvator.basiclib.net.model.newmodel.response.ChatHeadCommentModel;
import com.solvator.basiclib.net.model.newmodel.response.ChatHeadPraiseModel;
import com.solvator.basiclib.net.model.newmodel.response.CheckNickBean;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel;
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse;
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel;
import com.solvator.basiclib.net.model.newmodel.response.CreateGroupResponse;
import com.solvator.basiclib.net.model.newmodel.response.CurrentUserInfo;
import com.solvator.basiclib.net.model.newmodel.response.DailyProfitResponse;
import com.solvator.basiclib.net.model.newmodel.response.DayAccountBalanceAndEquityResponse;
import com.solvator.basiclib.net.model.newmodel.response.DayAccountMoneyAndEquityResponse;
import com.solvator.basiclib.net.model.newmodel.response.DepositModel;
import com.solvator.basiclib.net.model.newmodel.response.EvaluationResponse;
import com.solvator.basiclib.net.model.newmodel.response.FCashAndFCoinResponse;
import com.solvator.basiclib.net.model.newmodel.response.FCoinsStatusModel;
import com.solvator.basiclib.net.model.newmodel.response.FCoinsStatusResponse;
import com.solvator.basiclib.net.model.newmodel.response.FastOpenCloseOrderResponse;
import com.solvator.basiclib.net.model.newmodel.response.FcoinNearestExpiredModel;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarReponse;
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModelNode;
import com.solvator.basiclib.net.model.newmodel.response.FollowStarModel;
import com.solvator.basiclib.net.model.newmodel.response.FollowStatusModel;
import com.solvator.basiclib.net.model.newmodel.response.FollowTraderOrderItemV2;
import com.solvator.basiclib.net.model.newmodel.response.FollowersFollowTraderResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetAccountPromiseResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetAliTokenResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetAllBrokerResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetEquityResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetFollowResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetGraphicsModel;
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetMyAttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetNoticeListResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetProperty;
import com.solvator.basiclib.net.model.newmodel.response.GetSamConfigModel;
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse;
import com.solvator.basiclib.net.model.newmodel.response.GlobalRiskControlResponse;
import com.solvator.basiclib.net.model.newmodel.response.GlobalSearchResultInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.GuideStatusResponse;
import com.solvator.basiclib.net.model.newmodel.response.IMCostomerResponse;
import com.solvator.basiclib.net.model.newmodel.response.IMUserRelationWithMobile;
import com.solvator.basiclib.net.model.newmodel.response.IMUserRelations;
import com.solvator.basiclib.net.model.newmodel.response.IMUserRelationsAll;
import com.solvator.basiclib.net.model.newmodel.response.InvestorModelNew;
import com.solvator.basiclib.net.model.newmodel.response.JoinBlowUpGroupChatModel;
import com.solvator.basiclib.net.model.newmodel.response.LoginThreeNetWordResponse;
import com.solvator.basiclib.net.model.newmodel.response.MAMSummaryTrader;
import com.solvator.basiclib.net.model.newmodel.response.MamAccountStatus;
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial2;
import com.solvator.basiclib.net.model.newmodel.response.MsgLimitInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.MyTipsResponse;
import com.solvator.basiclib.net.model.newmodel.response.NewTraderSubscribeDetailsModel;
import com.solvator.basiclib.net.model.newmodel.response.NoticeBean;
import com.solvator.basiclib.net.model.newmodel.response.OpenAccountUrlBean;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionStatisticModel;
import com.solvator.basiclib.net.model.newmodel.response.PersonalInfoBean;
import com.solvator.basiclib.net.model.newmodel.response.PositionDurationResponse;
import com.solvator.basiclib.net.model.newmodel.response.PositionTraderBean;
import com.solvator.basiclib.net.model.newmodel.response.ProfitAndLossAnalysisResponse;
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel;
import com.solvator.basiclib.net.model.newmodel.response.PushSettingBean;
import com.solvator.basiclib.net.model.newmodel.response.QuotesQualityResponse;
import com.solvator.basiclib.net.model.newmodel.response.RandomNickBean;
import com.solvator.basiclib.net.model.newmodel.response.RankOfCountryResponse;
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse;
import com.solvator.basiclib.net.model.newmodel.response.RecommendGroupModel;
import com.solvator.basiclib.net.model.newmodel.response.RegionModel;
import com.solvator.basiclib.net.model.newmodel.response.RegisterDialogConfigBean;
import com.solvator.basiclib.net.model.newmodel.response.RelationOfUserResponse;
import com.solvator.basiclib.net.model.newmodel.response.Relations;
import com.solvator.basiclib.net.model.newmodel.response.RemindNewsModel;
import com.solvator.basiclib.net.model.newmodel.response.ResponseSMSCode;
import com.solvator.basiclib.net.model.newmodel.response.Result;
import com.solvator.basiclib.net.model.newmodel.response.ResultOnlyModel;
import com.solvator.basiclib.net.model.newmodel.response.RightsConfigRequest;
import com.solvator.basiclib.net.model.newmodel.response.RightsConfigResponse;
import com.solvator.basiclib.net.model.newmodel.response.RightsListOnBlogResponse;
import com.solvator.basiclib.net.model.newmodel.response.SamBrokerModel;
import com.solvator.basiclib.net.model.newmodel.response.ScanJoinGroupModel;
import com.solvator.basiclib.net.model.newmodel.response.SearchBrokerListResponse;
import com.solvator.basiclib.net.model.newmodel.response.SearchGroupResponse;
import com.solvator.basiclib.net.model.newmodel.response.SearchUserBykeyWordResponse;
import com.solvator.basiclib.net.model.newmodel.response.ServiceFeeAccountInfoModelV2;
import com.solvator.basiclib.net.model.newmodel.response.ServiceFeeApplyResponse;
import com.solvator.basiclib.net.model.newmodel.response.ServiceFeeModel;
import com.solvator.basiclib.net.model.newmodel.response.SetRiskControlForAccountModel;
import com.solvator.basiclib.net.model.newmodel.response.SetSubscriptionPriceBean;
import com.solvator.basiclib.net.model.newmodel.response.SingleFileUploadSocialResponse;
import com.solvator.basiclib.net.model.newmodel.response.SingleProfitResponse;
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialAllTopicLablesModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogListModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogNewQuick;
import com.solvator.basiclib.net.model.newmodel.response.SocialDoStarModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialEveryDayOrderModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialLablesListModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialOrderDetailsModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialRankModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse;
import com.solvator.basiclib.net.model.newmodel.response.SocialRecordSymbolModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialTopBlogModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialUserInfo;
import com.solvator.basiclib.net.model.newmodel.response.SpreadHistoryResponse;
import com.solvator.basiclib.net.model.newmodel.response.StatisticsOfAccount;
import com.solvator.basiclib.net.model.newmodel.response.StatusResponseModel;
import com.solvator.basiclib.net.model.newmodel.response.SubCommentsResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscibePriceAndButtonResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscribeButtonResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscribeDetailButtonResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscribeProfitChartResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscriberListResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionCountsResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionDetailBillModel;
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionListModel;
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionPriceBean;
import com.solvator.basiclib.net.model.newmodel.response.SwapHistoryResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalysisResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalyzeBean;
import com.solvator.basiclib.net.model.newmodel.response.SymbolFollowResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolMonthAnalysisResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolShareInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.SymbolStatisticResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolTopicBean;
import com.solvator.basiclib.net.model.newmodel.response.TeamCheckModel;
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.TeamMemberModel;
import com.solvator.basiclib.net.model.newmodel.response.ThirdPlatformListBean;
import com.solvator.basiclib.net.model.newmodel.response.ThirdPlatformLoginResponse;
import com.solvator.basiclib.net.model.newmodel.response.ThreePlatResponse;
import com.solvator.basiclib.net.model.newmodel.response.TopBlogResponse;
import com.solvator.basiclib.net.model.newmodel.response.TopicDataByIdModel;
import com.solvator.basiclib.net.model.newmodel.response.TopicIdBean;
import com.solvator.basiclib.net.model.newmodel.response.TradeAdResponse;
import com.solvator.basiclib.net.model.newmodel.response.TradeOpenResponse;
import com.solvator.basiclib.net.model.newmodel.response.TraderLeaderboardBean;
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem;
import com.solvator.basiclib.net.model.newmodel.response.TraderSettingBean;
import com.solvator.basiclib.net.model.newmodel.response.TranslateBean;
import com.solvator.basiclib.net.model.newmodel.response.UpdateVersionModel;
import com.solvator.basiclib.net.model.newmodel.response.UploadBrandImageResponse;
import com.solvator.basiclib.net.model.newmodel.response.UploadImgResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserAutoReplyModel;
import com.solvator.basiclib.net.model.newmodel.response.UserBankModel;
import com.solvator.basiclib.net.model.newmodel.response.UserBrandTypeModel;
import com.solvator.basiclib.net.model.newmodel.response.UserCenterThemeAndGroupModel;
import com.solvator.basiclib.net.model.newmodel.response.UserChatRooms;
import com.solvator.basiclib.net.model.newmodel.response.UserIdResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserInfoResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserRightConfig;
import com.solvator.basiclib.net.model.newmodel.response.UserSettingModel;
import com.solvator.basiclib.net.model.newmodel.response.UserShowOverviewResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserSymbolBean;
import com.solvator.basiclib.net.model.newmodel.response.UserVisitResponse;
import com.solvator.basiclib.net.model.newmodel.response.VerifyCodeResponse;
import com.solvator.basiclib.net.model.newmodel.response.VisitorAccountModel;
import com.solvator.basiclib.net.model.newmodel.response.YinxinInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.YinxinTokenModel;
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.ad.MultyAdInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.chart.BalanceEquityResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.ComparisionProfitResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.FollowerSubscribeResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.MarketListResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.MarketLotsResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.MonthChartResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.PositionTimeResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCloseOpenResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCountChartResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeSymbols;
import com.solvator.basiclib.net.model.newmodel.response.chart.TraderSubscribeResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.UserShowProfitChartResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.UserShowScoreResponse;
import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendTabBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendUserBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.RelatedThemeResponse;
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialFeedPageResponse;
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialMyCollectionResponse;
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialRecommendFeedNewResponse;
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialSearchAllResponse;
import com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.UserComplexResponse;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskControlSettingModel;
import com.solvator.basiclib.net.model.oldmodel.FollowModel;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.solvator.basiclib.sdkwrap.log.FMLogData;
import com.solvator.basiclib.net.model.newmodel.request.GoogleVefiryRequest;
import com.solvator.basiclib.net.model.newmodel.request.SetBindFlagModel;
import com.solvator.basiclib.net.model.newmodel.response.GetAccountRatingResponse;
import com.solvator.basiclib.net.model.newmodel.response.MamOrderInfo;
import com.solvator.basiclib.net.model.newmodel.response.MamProductChart;
import com.solvator.basiclib.net.model.newmodel.response.MamProductDaily;
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendUser;
import com.solvator.basiclib.net.model.newmodel.response.TraderSummary;
import com.solvator.basiclib.net.model.newmodel.response.UnbindSnaplistDetailResponse;
import com.solvator.basiclib.net.model.newmodel.response.UnbindSnaplistResponse;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSymbol;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.TraderRiskSettingsModel;

import io.reactivex.Observable;

import com.solvator.basiclib.net.model.newmodel.request.GetAccountsOfUser;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime from these annotations, so a method's annotations
 * are its whole contract. Renaming a Java parameter changes nothing on the wire, but editing an
 * annotation string changes the request. Retrofit leaves a query or form value out only when it is
 * null, and a primitive int is always sent, so the overloads that add one more int are the way to
 * send that key or not send it.
 */
public interface SocialApi {

    /**
     * Lists trade notes filtered by the Symbols string. A null symbols argument is left out of the
     * URL, but the three ints are always sent, so the caller must set pageIndex and pageSize.
     * There is no leading slash, so the path resolves under the base URL's path.
     */
    @GET("api/v4/social/trade-note/list")
    Observable<Response<SocialBlogListModel>> getTradeNotesListData(@Query(
            "Symbols") String symbols, @Query("OrderByType") int orderByType,
            @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize);

    /**
     * Uses the same path text as getTradeNotesListData but with a leading slash, so it resolves
     * from the host root. The two reach one URL only when the base URL has no path. It pages by
     * LastBlogId and MinBlogId as well as by page, and it reads the feed page model.
     */
    @GET("/api/v4/social/trade-note/list")
    Observable<Response<SocialFeedPageResponse>> getTradeNodeBlog(@Query(
            "OrderByType") int orderByType, @Query("LastBlogId") int lastBloggId,
            @Query("MinBlogId") int minBlogId, @Query("PageIndex") int pageIndex,
            @Query("PageSize") int pageSize);

    /**
     * Pages one user's blogs, with userId sent as a query value and not as a path segment. For
     * userId 7, page 1 and size 20 the request is
     * /api/v4/social/blogs/by-user?userId=7&PageIndex=1&PageSize=20.
     */
    @GET("/api/v4/social/blogs/by-user")
    Observable<Response<SocialFeedPageResponse>> getUserBlog(
            @Query("userId") int userId, @Query("PageIndex") int pageIndex,
            @Query("PageSize") int pageSize);

    /**
     * 获取主题分享信息（拼接好的数据）
     * @param symbolName 主题
     */
    @GET("api/v1-app/symbols/share/detail")
    Observable<Response<SymbolShareInfoModel>> getSymbolShareInfo(
            @Query("symbolName") String symbolName);

    /**
     * Reads the daily closed-deal data of one account between startTime and endTime. Retrofit
     * URL-encodes the account string into the path segment, and a null account throws before any
     * request is made. The long values are sent unchanged, so they must already be in the unit the
     * server reads.
     */
    @GET("api/v1-app/trade/daily-deal-close/{account}")
    Observable<Response<SocialEveryDayOrderModel>> getAccDailyDealClose(@Path("account") String account,
                                                                        @Query("startTime") long startTime,
                                                                        @Query("endTime") long endTime);

    /**
     * Takes the same account and time-window arguments as getAccDailyDealClose but reads the
     * history trade profile. A caller can pass the same three values to both calls.
     */
    @GET("api/v1-app/trade/history-trade-profile/{account}")
    Observable<Response<SocialAccHistoryTradeModel>> getAccHistoryTradeProfile(@Path("account") String account,
                                                                               @Query("startTime") long startTime,
                                                                               @Query("endTime") long endTime);

    //------------------------ prime ----------------------------------

    @GET("api/v3/trade/rank/prime")
    Observable<Response<RankPrimeResponse>> rankPrime(@QueryMap Map<String, String> options);

    /**
     * Pages the trader leaderboard, sorted by pageField and pageSort. Null sort strings are
     * dropped from the query. weekFrom and weekTo are always sent, so a range of 0 to 0 still
     * reaches the server as two values.
     */
    @GET("api/v2/tactics/rank/traderList")
    Observable<Response<TraderLeaderboardBean>> getTraderLeaderboard(@Query("pageIndex") int
         pageIndex, @Query("pageSize") int pageSize, @Query("pageField") String pageField,
                                                    @Query("pageSort") String pageSort,
                                                    @Query("weekFrom") int weekFrom,
                                                    @Query("weekTo") int weekTo);

    /**
     * Reads the like ranking of trade notes. count limits the number of entries, and the type
     * argument is sent under the Detail key.
     */
    @GET("api/v4/social/trade-note/likes/rank")
    Observable<Response<SocialRankModel>> getRank(@Query("Count") int count,
                                                  @Query("Detail") int type);

    /**
     * Makes the same ranking request with no Detail key at all. An int cannot be null, so this
     * overload is the only way to send the request without Detail.
     */
    @GET("api/v4/social/trade-note/likes/rank")
    Observable<Response<SocialRankModel>> getRank(@Query("Count") int count);

    /**
     * Reads backtesting data for following a trader from one account. Every entry of options
     * becomes one query parameter with its value converted to text, and a null key or value makes
     * Retrofit throw instead of sending.
     */
    @GET("api/v1-app/trade/{account}/backtesting/follow-trader")
    Observable<Response<GetTraderSubscribeInfoResponse>> getFollowTraderInfo(@Path("account")
                                                            String account, @QueryMap
            Map<String, Object> options );

    /**
     * Reads the balance and equity series from startTimeLong on. userId and accountIndex are
     * joined by an underscore in one path segment, so userId "1001" with index 2 requests
     * statistic/1001_2/equity/balance.
     */
    @GET("api/v1-app/statistic/{userId}_{index}/equity/balance")
    Observable<Response<DayAccountBalanceAndEquityResponse>> getDayAccountBalanceAndEquityList(
            @Path("userId") String userId, @Path("index") int
            accountIndex, @Query("startTime") long startTimeLong);

    /**
     * Reads the income from followed traders for one account_index pair into a paged wrapper. The
     * request carries no page or size parameters.
     */
    @GET("api/v1-app/statistic/{account}_{index}/follow/income")
    Observable<ResponsePage<FollowersFollowTraderResponse>> getFollowerFollowTraderList(
            @Path("account") String account,
            @Path("index") int index);

    /**
     * Reads position-duration statistics for one account_index segment. It sends no time range.
     */
    @GET("api/v1-app/statistic/{account}_{index}/position/duration")
    Observable<Response<PositionDurationResponse>> getPositionDuration(
            @Path("account") String account, @Path("index") int index);

    /**
     * Reads the income series from the six-days path. The span is fixed by the path, and no query
     * can change it.
     */
    @GET("api/v1-app/statistic/{account}_{index}/equity/income/six-days")
    Observable<Response<DailyProfitResponse>> getDailyProfit(
            @Path("account") String account, @Path("index") int index);

    /**
     * Reads the money and equity income series from startTimeLong with no end bound. The Java
     * parameter archiveId fills the index placeholder of the path.
     */
    @GET("api/v1-app/statistic/{userId}_{index}/equity/income")
    Observable<Response<DayAccountMoneyAndEquityResponse>> getDayAccountMoneyAndEquityList(
            @Path("userId") String userId, @Path("index") int
            archiveId, @Query("startTime") long startTimeLong);

    /**
     * Adds an endTime query to the income call. A window from 1000 to 2000 is sent as
     * startTime=1000&endTime=2000, and the shorter overload sends no endTime at all.
     */
    @GET("api/v1-app/statistic/{userId}_{index}/equity/income")
    Observable<Response<DayAccountMoneyAndEquityResponse>> getDayAccountMoneyAndEquityList(
            @Path("userId") String userId, @Path("index") int
            archiveId, @Query("startTime") long startTimeLong, @Query("endTime") long endTime);

    /**
     * Reads the per-symbol analysis for one account_index segment.
     */
    @GET("api/v1-app/statistic/{account}_{index}/symbol/analysis")
    Observable<Response<SymbolAnalysisResponse>> getSymbolAnalysis(@Path("account") String account,
                                                                   @Path("index") int index);

    /**
     * Reads the account-level statistics summary using the same path form as the other statistic
     * calls; "1001" with index 0 gives statistic/1001_0/info.
     */
    @GET("api/v1-app/statistic/{account}_{index}/info")
    Observable<Response<StatisticsOfAccount>> getStatisticsOfAccount(@Path("account") String account,
                                                                     @Path("index") int index);

    /**
     * Reads the monthly per-symbol report starting at startTimeLong. type is declared long and is
     * sent as its decimal text.
     */
    @GET("api/v1-app/statistic/{account}_{index}/symbol/month/analysis/report")
    Observable<Response<SymbolMonthAnalysisResponse>>
    getSymbolMonthAnalysisReport(@Path("account") String account, @Path("index") int
        index, @Query("startTime") long startTimeLong, @Query("type") long type);

    /**
     * Reads the profit and loss analysis filtered by the timeType string. Passing null drops the
     * key from the query.
     */
    @GET("api/v1-app/statistic/{account}_{index}/profit-loss/analysis")
    Observable<Response<ProfitAndLossAnalysisResponse>> getProfitAndLossAnalysis(
            @Path("account") String account, @Path("index") int
            index, @Query("timeType") String timeType);

    /**
     * Reads an order's detail by numeric id in the path, so id 42 requests
     * api/v4/trade/order/detail/42.
     */
    @GET("api/v4/trade/order/detail/{id}")
    Observable<Response<SocialOrderDetailsModel>> getOrderDetails(@Path("id") int id);

    /**
     * Reads the country ranking. The result is typed as a plain List and not a paged wrapper, so
     * every entry comes in one response.
     */
    @GET("api/v3/trade/rank/country")
    Observable<Response<List<RankOfCountryResponse>>> rankOfCountry();

    //--------------------MAM--------------------------

    @GET("api/v1-app/mam/account-status")
    Observable<Response<MamAccountStatus>> getAccountStatus();

    /**
     * Lists MAM products filtered by status. A null status is left out, while pageSize and
     * pageIndex are always sent, in that order.
     */
    @GET("api/v1-app/mam/products")
    Observable<ResponsePage<MamProductInfo>> getProducts(@Query("status") String status, @Query
            ("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    /**
     * Lists the same products with an added accountIndex query. The shorter overload sends no
     * accountIndex.
     */
    @GET("api/v1-app/mam/products")
    Observable<ResponsePage<MamProductInfo>> getProducts(@Query("status") String status, @Query
            ("pageSize") int pageSize, @Query("pageIndex") int pageIndex, @Query("accountIndex") int accountIndex);

    /**
     * Reads the MAM summary of a trader. The two int ids are joined with an underscore in one
     * segment, so userId 55 with index 1 gives traders/55_1/summary.
     */
    @GET("api/v1-app/mam/traders/{userId}_{index}/summary")
    Observable<Response<MAMSummaryTrader>> getSummaryOfTrader(@Path("userId") int userId,
                                                              @Path("index") int index);

    /**
     * Reads a user's account list by uid in the path. The leading slash makes this path resolve
     * from the host root.
     */
    @GET("/api/v3/trade/account/users/{uid}/accountlist")
    Observable<Response<AccountModel>> getAccountList(@Path("uid") int userId);

    /**
     * Pages account group info by groupId. It reads the same response type as rankPrime and
     * brokerRankPrime, so one parsing path serves all three.
     */
    @GET("api/v3/trade/account/group/infos")
    Observable<Response<RankPrimeResponse>> getFollowGroupList(@Query("groupId") String groupId,@Query("pageIndex") int pageIndex);

    /**
     * Reads every topic label in one call, with no parameters.
     */
    @GET("api/v4/social/labels/list")
    Observable<Response<SocialAllTopicLablesModel>> getAlltopicLabels();

    /**
     * Reads the accounts of the signed-in user. No user id is sent, unlike getOtherAccount, which
     * names the user in the path.
     */
    @GET("api/v3/account/common/mine")
    Observable<Response<AccountListNewModel>> getMineAccount();

    /**
     * Reads the accounts another user shows, with that user's id in the path.
     */
    @GET("api/v3/account/common/show/{uid}")
    Observable<Response<AccountOtherListModel>> getOtherAccount(@Path("uid") int userId);

    /**
     * Shares its name with the group-info call above but uses a different endpoint and return
     * type. Java picks between the two by argument count, so a call with no arguments lands here.
     */
    @GET("api/v2/strategy/user-follow/groups")
    Observable<Response<List<GetGroupListResponse>>> getFollowGroupList();
    //------------------------------user-
    @POST("api/v2/strategy/user-follow/group/infos")
    Observable<BaseResponse> followManyToGroups(@Body FollowManyGroupsRequest request);

    /**
     * Removes follows from groups. The request object is serialized by the Retrofit converter as
     * the POST body, and a null request throws before sending.
     */
    @POST("api/v2/strategy/user-follow/groups/unfollow")
    Observable<BaseResponse> unFollowFromGroups(@Body UnfollowFromGroupsRequest request);

    /**
     * Sends the new order of the follow groups as a POST body.
     */
    @POST("api/v2/strategy/user-follow/groups/sort")
    Observable<BaseResponse> changeGroupSort(@Body ChangeGroupSortRequest request);

    /**
     * Creates a follow group from the request body. The delete and edit calls below address a
     * group by the string id put in their path.
     */
    @POST("api/v2/strategy/user-follow/group")
    Observable<Response<CreateGroupResponse>> createFollowGroup(@Body CreateGroupRequest request);

    /**
     * Deletes one follow group. The id string is URL-encoded into the path, and a null id throws
     * before any request.
     */
    @DELETE("api/v2/strategy/user-follow/group/{id}")
    Observable<BaseResponse> deleteFollowGroup(@Path("id") String id);

    /**
     * Replaces a follow group with PUT. The id goes in the path and the whole group model is sent
     * back as the body, the same type getFollowGroupList reads, so a listed item can be edited and
     * returned.
     */
    @PUT("api/v2/strategy/user-follow/group/{id}")
    Observable<BaseResponse> editeFollowGroup(@Path("id") String id,
                                              @Body GetGroupListResponse getGroupListResponse);
    //---------------------------

    @GET("api/v1-app/other/ad")
    Observable<Response<TradeAdResponse>> getTradeAd();

    /**
     * Reads the ad feed for one groupName. A null name is dropped from the query.
     */
    @GET("api/v1/business/contents/feed")
    Observable<Response<List<AdInfoModel>>> getAdFeeds(@Query("groupName") String groupName);

    /**
     * Reads the carousel ads for a groupName.
     */
    @GET("api/v1/business/contents/carousel")
    Observable<Response<MultyAdInfoModel>> getMultyAd(@Query("groupName") String groupName);

    /**
     * Reads one ad by code for a visited user. visitedUserId is an int and is always sent, so a
     * caller with no visited user must still pass some value.
     */
    @GET("api/v1/business/contents/single")
    Observable<Response<AdInfoModel>> getSingleAd(@Query("code") String code,
                                                  @Query("visitedUserId") int visitedUserId);

    /**
     * Reports ad statistics in one POST. The whole list is serialized as a single body, so an
     * empty list still makes a request.
     */
    @POST("api/v1/business/contents/statistic")
    Observable<BaseResponse> multyAdStatistic(@Body List<MultyAdRequest> request);

    /**
     * 获取交易成本页设置信息
     *
     */
    @GET("api/v2/strategy/setting/account/{account}")
    Observable<Response<TraderSettingBean>> getTraderIsAllowSubscribe(@Path("account") String account);


    /**
     * 修改交易成本页数据
     */
    @PUT("api/v1-app/trade/settings/{account}/protected/equity/status")
    Observable<Response<GetEquityResponse>> toggleProtectedEquityInfoStatus(@Path("account") String account,
                                                                            @Body ToggleEquityInfoRequest toggleEquityInfoRequest);
    /**
     * Sets the protected-equity values with PUT, with the account in the path and the request
     * object as the body. It returns the same GetEquityResponse as the status toggle above and
     * getEquity, so one model covers both reading and writing.
     */
    @PUT("api/v1-app/trade/settings/{account}/protected/equity")
    Observable<Response<GetEquityResponse>> setProtectedEquityInfo(@Path("account") String account,
                                                                            @Body SetEquityInfoRequest setEquityInfoRequest);
    /**
     * 修改交易成本页数据
     *
     * @param accountIndex
     */
    @FormUrlEncoded
    @PUT("api/v1-app/trade/accounts/{index}/strategy")
    Observable<BaseResponse> updateStrategy(@Path("index") int accountIndex, @Field("strategy") String strategy);

    /**
     * 修改跟单收益页数据
     */
    @POST("api/v1-app/trade/account/{accountIndex}/promise")
    @FormUrlEncoded
    Observable<BaseResponse> setTraderPromise(@Path("accountIndex") int accountIndex, @Field("promise") String promise);

    /**
     * Reads the promise for userId_accountIndex, with both path values as strings.
     * setTraderPromise takes the index as an int, so callers convert between the two forms.
     */
    @GET("api/v1-app/trade/account/{userId}_{accountIndex}/promise")
    Observable<Response<GetAccountPromiseResponse>> getAccountPromise(@Path("userId") String userId,
                                                                      @Path("accountIndex") String accountIndex);

//-------------------------------个人资料相关-----------------------------------------

    @GET("/api/v4/social/recommend")
    Observable<ResponsePage2<SocialRecommendFeedNewResponse>> getSocialRecommendFeedNew(@Query("SceneId") int sceneId,
                                                                            @Query("PageIndex") int pageIndex,
                                                                            @Query("MinBlogId") String minBlogId,
                                                                            @Query("Timestamp") String timeStamp);

    /**
     * Calls the recommend endpoint with only SceneId, so the paging keys and the timestamp are
     * left off. The longer overload above carries PageIndex, MinBlogId and Timestamp.
     */
    @GET("/api/v4/social/recommend")
    Observable<ResponsePage2<SocialRecommendFeedNewResponse>> getSocialRecommendFeedNew(@Query("SceneId") int sceneId);

    /**
     * Reads the recommendation tabs into a paged wrapper. No page parameters are sent.
     */
    @GET("/api/v4/social/recommend/scene")
    Observable<ResponsePage2<RecommendTabBean>> getRecommendTab();

    /**
     * Pages the new blogs of a user. userId goes in the path, and paging uses the camel-case keys
     * pageIndex and pageSize, not the PageIndex and PageSize of the v4 calls.
     */
    @GET("api/v1-app/social2/personal/{userId}/new-blogs")
    Observable<Response<SocialRecommendFeedResponse>> getNewUserBlogs(@Path("userId") int userId,
                                                                      @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 保存跟单策略设置信息
     */
    @POST("api/v2/strategy/setting/account/{account}")
    Observable<BaseResponse> settingTraderParams(@Path("account") String account,
                                                 @Body SettingTraderRequest request);

    /**
     * Lists traders with category, bid, paging, time, sort, keyword and a week range. String
     * arguments set to null are dropped, so only the ints are always present; category "x" with a
     * null keyword sends category=x and no keyword key.
     */
    @GET("api/v1-app/trade/traders/list")
    Observable<ResponsePageCommon<TraderModelV2>> getTraders(
            @Query("category")String category, @Query("bid")String bid,
            @Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize
            ,@Query("time")int time, @Query("pageField")String pageField
      , @Query("pageSort")String pageSort,@Query("keyword")String keyword,
            @Query("weekStart")int weekStart,@Query("weekEnd")int weekEnd);

    /**
     * Lists customers using the same paging, time, sort and keyword keys as getTraders, without
     * category, bid or the week range.
     */
    @GET("api/v1-app/trade/customers")
    Observable<ResponsePageCommon<InvestorModelNew>> getCustomers(
            @Query("pageIndex")int pageIndex, @Query("pageSize")int pageSize
            ,@Query("time")int time, @Query("pageField")String pageField
            , @Query("pageSort")String pageSort,@Query("keyword")String keyword);


    /**
     * Reads subscription backtesting info driven only by the options map. Each entry becomes one
     * query parameter, so the caller alone decides which keys are sent.
     */
    @GET("api/v1-app/trade/backtesting/subscribe-info")
    Observable<Response<GetTraderSubscribeInfoResponse>> getTraderSubscribeInfo( @QueryMap
                                                                                         Map<String, Object> options );

    /**
     * Registers with a request body and returns the user model. registerByCode sends the same body
     * type to the code endpoint.
     */
    @POST("api/v1-app/auth/register")
    Observable<Response<UserModel>> register(@Body RegisterRequestBody requestBody);

    /**
     * Registers by code using the same request type as register, so one body builder serves both
     * calls.
     */
    @POST("api/v1-app/auth/register/code")
    Observable<Response<UserModel>> registerByCode(@Body RegisterRequestBody requestBody);


    /**
     * 保存推送设置状态
     *
     * @param channelId 推送渠道
     * @param closed    是否关闭推送 true 关闭推送
     * @param jobId     是否只支持所有权限是否统一操作，1为支持
     */
    @FormUrlEncoded
    @POST("api/v1-app/trade/settings/save/msgstatus")
    Observable<Response> setPushSetting(
            @Field("channelId") int channelId, @Field("closed") boolean closed,
            @Field("jobId") int jobId);
    /**
     * 获取推送设置状态
     */
    @GET("api/v1-app/trade/settings/msgstatus")
    Observable<Response<PushSettingBean>> getPushSetting();

    /**
     * Reads a subscription's detail. The buyer's account index is a path segment and the
     * subscription id is a query value, so index 3 with id 88 requests detail/3?id=88.
     */
    @GET("api/v2/strategy/subscription/detail/{buyerAccountIndex}")
    Observable<Response<NewTraderSubscribeDetailsModel>> getSubscribeDetails(@Path("buyerAccountIndex") int buyerAccountIndex,
                                                 @Query("id") int id);

    /**
     * Reads the button state of the same subscription. It takes the same two values as
     * getSubscribeDetails, so both calls can be made together.
     */
    @GET("api/v2/strategy/subscription/detail/button/{buyerAccountIndex}")
    Observable<Response<SubscribeDetailButtonResponse>> getSubscribeDetailsButton(@Path("buyerAccountIndex") int buyerAccountIndex,
                                                                     @Query("id") int id);

    /**
     * Reads the profit chart of one subscription, with subId in the path.
     */
    @GET("api/v2/strategy/subscription/detail/profit/{subId}")
    Observable<Response<SubscribeProfitChartResponse>> getSubscribeProfitChart(@Path("subId") int subId);

    /**
     * 通知开仓信息
     *
     * @param brokerId
     */
    @GET("api/v1-app/trade/open/price")
    Observable<Response<List<TradeOpenResponse>>> getTradeOpening(@Query("symbols") String symbols,
                                                                  @Query("brokerId") int brokerId);

    /**
     * 获取手机验证码
     *
     * @param mobile      手机号码
     * @param captcha     图形验证token
     * @param countryCode 国家代码
     */
    @GET("api/v1-app/auth/smscode")
    Observable<ResponseSMSCode> getSMScode(@Query("mobile") String mobile, @Query("captcha") String captcha,
            @Query("countryCode") String countryCode, @Query("type") String type);


    /**
     * Requests an SMS code by mobile, captcha token and type. Unlike getSMScode it has no
     * countryCode parameter and uses the sms-code path.
     */
    @GET("api/v1-app/auth/sms-code")
    Observable<ResponseSMSCode> getSMScodeByNation(@Query("mobile") String mobile, @Query("captcha") String captcha,@Query("type") String type);

    /**
     * Fetches a captcha for the given Token value, sent as a query.
     */
    @GET("api/v1-app/auth/captcha")
    Observable<Response<Captcha>> getCaptcha(@Query("Token") String token);

    /**
     * Signs in with a form. Null strings are left out, while the boolean oauth2 and the int
     * oAuth2Type are always sent, so even a plain password sign-in carries an oauth2 value and a
     * type number.
     */
    @FormUrlEncoded
    @POST("api/v1-app/auth/signIn")
    Observable<Response<UserModel>> signIn(
            @Field("account") String account,
            @Field("password") String password,
            @Field("oauth2") boolean oauth2,
            @Field("oAuth2Type") int oAuth2Type,
            @Field("openid") String openid,
            @Field("nickName") String nickName,
            @Field("avataUrl") String avataUrl);

    /**
     * Signs out with a POST that has no parameters. The raw Response type leaves the payload
     * untyped.
     */
    @POST("api/v1-app/auth/signout")
    Observable<Response> signOut();

    /**
     * 设置头像
     *
     * @param filePath 文件url
     */
    @FormUrlEncoded
    @PUT("api/v1-app/account/avatar")
    Observable<Response<FlagResponse>> setAvatar(@Field("url") String filePath);

    /**
     * Reads the default avatar into the generic Result model.
     */
    @GET("api/v1-app/account/avatar")
    Observable<Response<Result>> getDefaultAvatar();

    /**
     * Logs in with a three-network token, sending platform and store as form fields.
     */
    @FormUrlEncoded
    @POST("api/v1-app/auth/three-network/login")
    Observable<Response<UserModel>> quickLogin(@Field("threeToken") String threeToken, @Field("platform") String platform, @Field("store") String store);

    /**
     * Signs in by code. The countryCode and captcha fields are left out of the form when they are
     * null.
     */
    @FormUrlEncoded
    @POST("api/v1-app/auth/signIn/code")
    Observable<Response<UserModel>> signInByCode(
            @Field("account") String account,
            @Field("code") String code,
            @Field("countryCode") String countryCode,
            @Field("captcha") String captcha);

    /**
     * Posts one email as a form field to the intentional-user endpoint.
     */
    @FormUrlEncoded
    @POST("api/v1-app/auth/intentional/user")
    Observable<Response<OkResponse>> postIntentionalUser(@Field("email") String email);

    /**
     * Resets a password with a request body and returns a flag model.
     */
    @POST("api/v1-app/auth/reset/pwd")
    Observable<Response<FlagResponse>> reSetPwd(@Body ResetPwdRequest request);

    /**
     * Checks whether an email or phone is known for a nation. Both values are query strings, and a
     * null drops its key.
     */
    @GET("api/v1-app/account/check")
    Observable<Response<CheckUserInfoModel>> checkAccount(@Query("emailOrTel") String emailOrTel,
                                                          @Query("nation") String nation);


    /**
     * 获取用资产信息
     */
    @GET("api/v1-app/trade/property")
    Observable<Response<GetProperty>> getProperty();

    /**
     * Adds an accountIndex query to getProperty. The no-argument form sends no index.
     */
    @GET("api/v1-app/trade/property")
    Observable<Response<GetProperty>> getProperty(@Query("accountIndex") int accountIndex);

    /**
     * 获取用户信息 如果看自己的信息，index传服务器archive保存的index.如果看别的用户信息，index传默认值0.
     *
     * @param index String
     */
    @GET("api/v1-app/account/users/{userId}_{index}")
    Observable<Response<GetUserInfo>> getUserInfo(@Path("userId") String userId, @Path("index") String index);

    /**
     * Makes the same request as getUserInfo with string userId and index, but parses the reply
     * into GetUserInfoWithReturnUserModel. The index rule in getUserInfo's javadoc holds here too,
     * since the URL is the same.
     */
    @GET("api/v1-app/account/users/{userId}_{index}")
    Observable<Response<GetUserInfoWithReturnUserModel>> getUserInfoStyle2(@Path("userId") String userId, @Path("index") String index);

    /**
     * Reads the statistics overview of the account at userId_accountIndex, with both path values
     * as strings.
     */
    @GET("api/v1-app/trade/accounts/{userId}_{accountIndex}/statistics")
    Observable<Response<GetOverviewOfAccountResponse>> getOverviewOfAccount(@Path("userId") String userId,
                                                                           @Path("accountIndex") String accountIndex);

    /**
     * Pages the orders of one account with a view value and extra filters. The options entries are
     * appended after the fixed queries, and an entry whose key equals a fixed key such as view is
     * sent a second time rather than replacing it.
     */
    @GET("api/v1-app/trade/accounts/{account}_{index}/orders")
    Observable<ResponsePage<TraderOrderItem>> getOrdersOfUserAccount(@Path("account") String account ,
                                                                     @Path("index") String index,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("view") String view,
                                                                     @QueryMap Map<String, String> options);

    /**
     * Pages filtered orders using the same path form as getOrdersOfUserAccount. It has no view
     * query; any filters come from options.
     */
    @GET("api/v1-app/trade/accounts/{account}_{index}/filter-orders")
    Observable<ResponsePage<TraderOrderItem>> getHoldingOrdersOfUserAccount(@Path("account") String account ,
                                                                     @Path("index") String index,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @QueryMap Map<String, String> options);



    /**
     * Pages the orders with accountIndex as a query string. A null accountIndex drops the key,
     * which produces the same URL as the overload below.
     */
    @GET("api/v1-app/trade/orders")
    Observable<ResponsePage<TraderOrderItem>> getOrders(
                                                        @Query("pageSize") int pageSize,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("accountIndex")String accountIndex,
                                                        @Query("view") String view,
                                                        @QueryMap Map<String, String> options);
    /**
     * Pages the orders with no accountIndex key, keeping view and the option filters.
     */
    @GET("api/v1-app/trade/orders")
    Observable<ResponsePage<TraderOrderItem>> getOrders(
            @Query("pageSize") int pageSize,
            @Query("pageIndex") int pageIndex,
            @Query("view") String view,
            @QueryMap Map<String, String> options);
    /**
     * Calls the same orders path but reads follower order items into a ResponsePageCommon. It
     * sends no view query, and pageSize comes before pageIndex in the URL.
     */
    @GET("api/v1-app/trade/orders")
    Observable<ResponsePageCommon<FollowTraderOrderItemV2>> getOrdersFollower(@Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex,
                                                                            @QueryMap Map<String, String> options);

    /**
     * Pages pending orders, with extra filters taken from options.
     */
    @GET("api/v1-app/trade/pending-orders")
    Observable<ResponsePage<TraderOrderItem>> getPendingOrders(@Query("pageSize") int pageSize,
                                                               @Query("pageIndex") int pageIndex,
                                                               @QueryMap Map<String, String> options);

    /**
     * Reads position statistics for one account passed as a query value, not in the path.
     */
    @GET("api/v1-app/trade/orders/position/statistic")
    Observable<Response<OrderPositionStatisticModel>> getPositionStatistic(@Query("account") String account);

    /**
     * Pages the follow orders of one order. The order id is a long path segment, so ids beyond the
     * int range still fit.
     */
    @GET("api/v1-app/trade/orders/{order_id}/follow-orders")
    Observable<ResponsePageCommon<FollowTraderOrderItem>> getFollowOrdersOfOrder(@Path("order_id") long orderId,
                                                                                 @QueryMap Map<String, String> options);

    /**
     * Stops following one order with PUT. There is no body parameter, so Retrofit sends an empty
     * body.
     */
    @PUT("api/v1-app/trade/orders/{order_id}/unfollow")
    Observable<BaseResponse> unfollowOrder(@Path("order_id") long orderId);

    /**
     * 获取用户设定
     *
     * @param settingType 设定类型
     */
    @GET("/api/v4/account/user/setting")
    Observable<Response<UserSettingModel>> getUserUserSetting(@Query("SettingType") String settingType);

    /**
     * Writes one user setting as the form fields SettingType and SettingContent.
     * getUserUserSetting reads the same SettingType back through a query.
     */
    @FormUrlEncoded
    @PUT("/api/v4/account/user/setting")
    Observable<Response> updateUserSetting(@Field("SettingType") String settingType, @Field("SettingContent") String settingContent);


    /**
     * 获取绑定账号
     */
    @GET("api/v1-app/account/lists")
    Observable<Response<ThirdPlatformListBean>> getThirdPlatformList();

    /**
     * 绑定账号
     */

    @FormUrlEncoded
    @POST("api/v1-app/account/bind")
    Observable<Response<FlagResponse>> bindPhoneOrEmail(@Field("account") String account,
                                                 @Field("code") String code, @Field("countryCode") String countryCode,
                                                 @Field("type") String type, @Field("captcha") String captcha);

    /**
     * 取消绑定
     */
    @POST("api/v1-app/trade/account/unbind/{account}")
    Observable<BaseResponse> delBindAccount(@Path("account") String account);

    /**
     * 设置保证金额度
     */
    @POST("api/v2/strategy/setting/guarantee/{index}")
    Observable<BaseResponse> setGuarantee(@Body SetGuaranteeRequest request,@Path("index")int index);

    /**
     * 设置跟随状态
     * @param accountIndex
     */
    @POST("api/v2/strategy/subscription/follow/status/{accountIndex}")
    Observable<BaseResponse> setTraderFollowStatus(@Path("accountIndex") int accountIndex,
                                                   @Body FollowStatusSetRequest request);

    /**
     * Reads the follow status, with the account index in the path and the subscription id as a
     * query.
     */
    @GET("api/v2/strategy/subscription/follow/{accountIndex}")
    Observable<Response<FollowStatusModel>> getTraderFollowStatus(
            @Path("accountIndex") int accountIndex, @Query("id") int id);

    /**
     * Saves follow settings for the buyer account from a body. It uses the same path form as
     * getTraderFollowStatus, but with POST.
     */
    @POST("api/v2/strategy/subscription/follow/{buyerAccountIndex}")
    Observable<BaseResponse> setFollowSetting(@Path("buyerAccountIndex") int buyerAccountIndex,
                                              @Body FollowEditRequest request);

    /**
     * Reads the price and button state for subscribing to trader traderId_traderIndex from the
     * caller's own index. beforePay is sent as the text true or false.
     */
    @GET("api/v2/strategy/subscription/button")
    Observable<Response<SubscibePriceAndButtonResponse>> getTraderPriceAndSubscribeButton(@Query("traderId") int traderId,
                                                                                          @Query("traderIndex") int traderIndex,
                                                                                          @Query("index") int index,
                                                                                          @Query("beforePay") boolean beforePay);

    /**
     * Reads the first subscribe button for a trader. The leading slash makes the path resolve from
     * the host root.
     */
    @GET("/api/v2/strategy/zone/subscribe/button/first")
    Observable<Response<SubscribeButtonResponse>> subscribeButton(@Query("traderId") int traderId,
                                                                  @Query("traderIndex") int traderIndex);

    /**
     * Pages the subscriptions of userId/accountIndex, with both ids as separate path segments.
     * followQueryType is always sent.
     */
    @GET("api/v2/strategy/subscription/list/{userId}/{accountIndex}")
    Observable<ResponsePage<SubscriptionListModel>> getFollowsOfCustomer(@Path("userId") int userId,
                                                                         @Path("accountIndex") int accountIndex,
                                                                         @Query("pageIndex") int pageIndex,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("followQueryType") int followQueryType);

    /**
     * Adds the options map and realType to the subscription list. Retrofit adds queries in
     * parameter order, so the options entries sit between followQueryType and realType in the URL.
     */
    @GET("api/v2/strategy/subscription/list/{userId}/{accountIndex}")
    Observable<ResponsePage<SubscriptionListModel>> getFollowsOfCustomer(@Path("userId") int userId,
                                                                         @Path("accountIndex") int accountIndex,
                                                                         @Query("pageIndex") int pageIndex,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("followQueryType") int followQueryType,
                                                                         @QueryMap Map<String, String> options,
                                                                         @Query("realType") int realType);

    /**
     * Reads the subscription price, with the account index as a string path segment.
     */
    @GET("api/v2/strategy/setting/price/{accountIndex}")
    Observable<Response<SubscriptionPriceBean>> getSubscriptionPrice(@Path("accountIndex") String accountIndex);

    /**
     * Sets the subscription price. The body comes first and the path index second; Retrofit does
     * not care about Java parameter order.
     */
    @POST("api/v2/strategy/setting/price/{accountIndex}")
    Observable<Response<SetSubscriptionPriceBean>> setSubscriptionPrice(@Body SetSubscribePriceRequest request,
                                                                        @Path("accountIndex") int accountIndex);

    //获取免手续费权益
    @GET("api/v1-app/trade/settings/{account}/protected/equity")
    Observable<Response<GetEquityResponse>> getEquity(@Path("account") String account);
    //获取账号实时信息
    @GET("api/v1-app/trade/account/{account}/equity")
    Observable<Response<GetEquityResponse>> getEquityBy1S(@Path("account") String account);

    /**
     * Reads the subscription counts of one account.
     */
    @GET("api/v1-app/trade/account/{account}/subscription/counts")
    Observable<Response<SubscriptionCountsResponse>> getCountByAccount(@Path("account") String account);
    //-------------------------线上环境获取跟随列表----------------------------------

    //获取跟随列表
    @GET("api/v1-app/trade/follows/{trader_index}")
    Observable<Response<GetFollowResponse>> getFollow(@Path("trader_index") String
            traderIndex,
                                                      @Query("accountIndex") int userType);

    /**
     * 获取关注列表
     */
    @GET("api/v1-app/trade/traders/{account}_{index}/new-followers")
    Observable<ResponsePageCommon<FollowModel>> getFollowers(@Path("account") int account,
                                                         @Path("index") int index,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize,
                                                         @QueryMap Map<String, String> options);

    /**
     * Posts a follow setting for the buyer account. The reply is read straight into
     * SubscribeBrokerResponse, with no Response wrapper around it.
     */
    @POST("api/v2/strategy/setting/newfollow/{buyerAccountIndex}")
    Observable<SubscribeBrokerResponse> setTempFollowSetting(
            @Path("buyerAccountIndex") int buyerAccountIndex, @Body FollowSetRequest request);

    /**
     * Reads the graphics of a customer account at account_index.
     */
    @GET("api/v1-app/trade/customers/{account}_{index}/graphics")
    Observable<Response<GetGraphicsModel>> getGraphicsOfCustomer(@Path("account") String account,@Path("index") String index);

    /**
     * Reads the same GetGraphicsModel for a trader. This call and getGraphicsOfCustomer differ
     * only in the customers or traders path segment.
     */
    @GET("api/v1-app/trade/traders/{account}_{index}/graphics")
    Observable<Response<GetGraphicsModel>> getGraphicsOfTrader(@Path("account") String account,@Path("index") String index);

    /**
     * Reads a symbol's details by the symbol query.
     */
    @GET("api/v1-app/symbols/details")
    Observable<Response<SymbolAnalyzeBean>> getAnalyzeData(@Query("symbol") String symbol);

    /**
     * Pages the traders holding one symbol.
     */
    @GET("api/v1-app/symbols/hold-users")
    Observable<ResponsePage<PositionTraderBean>> getSymbolPositionTraderList(@Query("symbol") String symbol,
                                                                             @Query("pageIndex") int pageIndex,
                                                                             @Query("pageSize") int pageSize);
//-----------------------------------追踪者---------------------------------------
    @GET("api/v1-app/social2/me/praise/list")
    Observable<ResponsePage<ChatHeadPraiseModel>> getChatHeadPraiseList(@Query("pageIndex") int pageIndex,
                                                                        @Query("pageSize") int pageSize);
    //消息列表
    @GET("api/v1-app/im/secretary/message")
    Observable<ResponsePage<MyTipsResponse>> getMyTipsData(@Query("PageIndex") int pageIndex,
                                                           @Query("PageSize") int pageSize);

    /**
     * Pages the me/comment/list entries using the same pageIndex and pageSize keys as the praise
     * list above.
     */
    @GET("api/v1-app/social2/me/comment/list")
    Observable<ResponsePage<ChatHeadCommentModel>> getChatHeadCommentList(@Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize);

    /**
     * Pages the me/ats entries with the same keys.
     */
    @GET("api/v1-app/social2/me/ats")
    Observable<ResponsePage<ChatHeadAitModel>> getChatHeadAitList(@Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    //用户跟单页货币信息
    @GET("api/v1-app/trade/user-symbols")
    Observable<Response<UserSymbolBean>> getSymbolsOfUser();


    // 用户跟单页货币信息 删除
    @DELETE("api/v1-app/trade/user-symbols")
    Observable<Response<OkResponse>> unfollowSymbol(@Query("symbols") String symbols);


    //助理账号
    @GET("api/v1-app/account/index")
    Observable<Response<GetAccountIndex>> getAccountIndex(@QueryMap Map<String, String> options);

    /**
     * Sends a PUT with no parameters, so Retrofit attaches an empty body.
     */
    @PUT("api/v1-app/push/update/msg/stat")
    Observable<BaseResponse> updateSystemMsgStatus();

    //发送邮箱验证码
    @GET("api/v1-app/auth/email-code")
    Observable<BaseResponse> sendEmailCode(@Query("email") String email,
                                           @Query("type") String type);

    //不再推荐该用户
    @FormUrlEncoded
    @POST("api/v1-app/social2/user/notRecommended")
    Observable<BaseResponse> notRecommended(@Field("id") String id);

    //忘记密码－验证邮箱或密码
    @POST("api/v1-app/auth/email-code/verify")
    Observable<Response<FlagResponse>> verifyEmailCode(
            @Body VerifyEmailCodeRequest verifyEmailCodeRequest);

    //忘记密码－验证手机或密码
    @POST("api/v1-app/auth/smscode/verify")
    Observable<Response<FlagResponse>> verifySMSCode(
            @Body VerifySMScodeRequest verifyEmailCodeRequest);

    //忘记密码－通过邮箱重置密码
    @PUT("api/v1-app/auth/update/pwd")
    Observable<BaseResponse> updatePwd(@Body
                                                 UpdataPwdRequest updataPwdRequest);

    /**
     * Switches fast open off through a GET. It returns the same model type as getFastOpenStatus.
     */
    @GET("api/v1-app/trade/settings/fastopen/disable")
    Observable<Response<FastOpenCloseOrderResponse>> disableFastOpen();

    /**
     * Switches fast open on through a GET, with the same response type.
     */
    @GET("api/v1-app/trade/settings/fastopen/enable")
    Observable<Response<FastOpenCloseOrderResponse>> enableFastOpen();

    /**
     * Reads the fast-open status. The enable and disable calls above read the same model.
     */
    @GET("api/v1-app/trade/settings/fastopen/status")
    Observable<Response<FastOpenCloseOrderResponse>> getFastOpenStatus();

    /**
     * Switches fast close off through a GET, mirroring the fast-open calls on the fastclose path.
     */
    @GET("api/v1-app/trade/settings/fastclose/disable")
    Observable<Response<FastOpenCloseOrderResponse>> disableFastClose();

    /**
     * Switches fast close on through a GET.
     */
    @GET("api/v1-app/trade/settings/fastclose/enable")
    Observable<Response<FastOpenCloseOrderResponse>> enableFastClose();

    /**
     * Reads the fast-close status into the same model as its toggles.
     */
    @GET("api/v1-app/trade/settings/fastclose/status")
    Observable<Response<FastOpenCloseOrderResponse>> getFastCloseStatus();

    /**
     * Reads the auto-reply for an MT4 account and broker using the query keys MT4Account and
     * BrokerId. The setter below uses the form keys account and Content.
     */
    @GET("api/v1-app/trade/settings/account/subscription/auto-reply")
    Observable<Response<UserAutoReplyModel>> getUserAutoReplies(@Query("MT4Account") String mt4Account,
                                                                @Query("BrokerId") String brokerId);

    /**
     * Sets the auto-reply text of an account as form fields.
     */
    @FormUrlEncoded
    @POST("api/v1-app/trade/settings/account/subscription/auto-reply")
    Observable<Response> setMt4AccountAutoReply(@Field("account") String account, @Field("Content") String content);

    /**
     * Turns the auto-reply off through a GET with the account as a query.
     */
    @GET("api/v1-app/trade/settings/account/disable/subscription/auto-reply")
    Observable<Response> disableMt4AccountAutoReply(@Query("account") String account);

    /**
     * Posts feedback as a body. It reads the same UploadImgResponse type as uploadImg.
     */
    @POST("api/v1-app/other/feedback")
    Observable<Response<UploadImgResponse>> addFeedBack(@Body FeedbackRequest info);

    /**
     * Sends one multipart part named imgBase64. The part takes the content type of the RequestBody
     * the caller built.
     */
    @Multipart
    @POST("api/v1-app/other/feedback/upload")
    Observable<Response<UploadImgResponse>> uploadImg(@Part("imgBase64") RequestBody imgBase64);

    //----------------------- 关注备注和屏蔽备注------------------------------
    //获取用户关注信息
    @GET("api/v1-app/social2/me/attentions")
    Observable<ResponsePage2<GetMyAttentionResponse>> getMyAttentions(@Query("pageIndex") int pageIndex,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("name") String name);

    /**
     * Searches the followed users by NickName, paged. The path resolves from the host root.
     */
    @GET("/api/v4/social/user/attentions/search")
    Observable<ResponsePage2<UserBaseInfoBean>> getAttentionUser(@Query("PageIndex") int pageIndex,
                                                                 @Query("PageSize") int pageSize,
                                                                 @Query("NickName") String nickName);

    //粉丝
    @GET("api/v1-app/social2/me/fans")
    Observable<ResponsePage2<GetMyAttentionResponse>> getMyFansSocial2(@Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("nowTime") long nowTime);

    //通知
    @GET("api/v1-app/social2/blog/notice/list")
    Observable<ResponsePage2<GetNoticeListResponse>> getNoticeList(@Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize);
    //-----------------------获取当前阶段银行的信息----------------------------------
    @GET("api/v1-app/me/user/bankcard")
    Observable<Response<UserBankModel>> getBankCardByUser();

//--------------------------------多人头像--------------------------------------
    /**
     * 单图片上传
     *
     */
    @POST("api/v1-app/file/chat/upload")
    Observable<Response<UploadImgResponse.ResultBean>> singleFileUpload(
            @Body RequestBody request);

    /**
     * Uploads a file as a raw body. The method is not marked multipart, so the caller's
     * RequestBody must carry its own content type and any boundary.
     */
    @POST("api/v1-app/social2/file/upload")
    Observable<Response<SingleFileUploadSocialResponse>> singleFileUploadSocial2(@Body RequestBody request);

    /**
     * 切换账户
     */
    @POST("api/v3/account/common/switch/{index}")
    Observable<Response<SimpleResponseMessage>> switchAccount(@Path
                                                                       ("index") int accountIndex);

    /**
     * Binds an authorization from form fields. Null tokens are left out of the form.
     */
    @FormUrlEncoded
    @POST("api/v1-app/social2/authorize/bind")
    Observable<Response<FlagResponse>> authorizeBind( @Field("type") String type,
                                               @Field("access_token") String access_token,
                                               @Field("refresh_token") String refresh_token,
                                               @Field("expires_in") String expiresIn
                                               );
    @HTTP(method = "DELETE" , path = "api/v1-app/social2/authorize/unbind", hasBody = true)
    Observable<Response> unbindStatus(@Query("type") String type);

    /**
     * Reads the authorization bind status, with no parameters.
     */
    @GET("api/v1-app/social2/authorize/status")
    Observable<Response<StatusResponseModel>> bindStatus();

    /**
     * Asks for a unique nickname based on the nickname given.
     */
    @GET("api/v1-app/account/nickname/unique")
    Observable<Response<RandomNickBean>> getRandomNick(@Query("nickname") String nickName);

    /**
     * Sets a nickname. userId is a long in the path and nickname is a form field.
     */
    @FormUrlEncoded
    @PUT("api/v1-app/account/users/{userId}/nickname")
    Observable<Response<Result>> setUserNickname(@Path("userId") long userId,
                                                 @Field("nickname") String nickname);

    /**
     * Signs in through a third platform with six form fields. Any null string is omitted.
     */
    @FormUrlEncoded
    @POST("api/v1-app/auth/signIn/three")
    Observable<Response<ThreePlatResponse>> signInByThirdPlatform(@Field("openid") String openid,
                                                                  @Field("platform") String platform,
                                                                  @Field("nickname") String nickname,
                                                                  @Field("store") String store,
                                                                  @Field("avataUrl") String avataUrl,
                                                                  @Field("countryCode") String countryCode);

    /**
     * Uses the same endpoint as signInByThirdPlatform with only openid and platform, so the other
     * four fields are absent from the form.
     */
    @FormUrlEncoded
    @POST("api/v1-app/auth/signIn/three")
    Observable<Response<ThreePlatResponse>> signinThree(@Field("openid") String openid,
                                                        @Field("platform") String platform);

    /**
     * Posts openid, platform, type and nickName as form fields to account/operate. type is sent
     * exactly as given.
     */
    @FormUrlEncoded
    @POST("api/v1-app/account/operate")
    Observable<Response<FlagResponse>> bindThirdPlatform(@Field("openid") String openid, @Field("platform")
            String platform, @Field("type") String type, @Field("nickname") String nickName);

    /**
     * Pages the top blogs of a user, with the user id in the path.
     */
    @GET("api/v1-app/social2/users/{userId}/top-blogs")
    Observable<Response<TopBlogResponse>> getUserTopBlogs(@Path("userId") int userId, @Query("pageIndex") int
            pageIndex, @Query("pageSize") int pageSize);

    /**
     * Reads a flag from social2/is/trader for the caller.
     */
    @GET("api/v1-app/social2/is/trader")
    Observable<Response<FlagResponse>> isTrader();

    /**
     * Reads a flag from social2/blog/isManager for the caller.
     */
    @GET("api/v1-app/social2/blog/isManager")
    Observable<Response<FlagResponse>> isManager();

    /**
     * Reads the app config for app_code and version. The configId argument is sent under the flag
     * key.
     */
    @GET("api/v1-app/common/app/config")
    Observable<Response<ConfigModel>> getGlobalConfig(@Query("app_code") String app_code,
                                                      @Query("version") String version,
                                                      @Query("flag")int configId);

    /**
     * Posts message feedback as form fields and reads it into the raw ResponsePage2 type.
     */
    @FormUrlEncoded
    @POST("api/v1-app/other/messageFeedback")
    Observable<ResponsePage2> pushFeedback(@Field("url") String url,@Field("id") String id, @Field("type") int type);

    /**
     * Reads the reward-pool status of the caller.
     */
    @GET("api/v1-app/fcoin/users/reward-pool")
    Observable<Response<FCoinsStatusResponse>> getFcoinRewardPoolInfo();

    /**
     * Reads the reward-pool infos into a different model from getFcoinRewardPoolInfo.
     */
    @GET("api/v1-app/fcoin/reward-pool/infos")
    Observable<Response<FCoinsStatusModel>> getFcoinsInfo();

    /**
     * Reads the isExpired model, with no parameters.
     */
    @GET("api/v1-app/fcoin/isExpired")
    Observable<Response<FcoinNearestExpiredModel>> isFcoinNearestExpired();

    /**
     * Reads a flag from users/show-lottery.
     */
    @GET("api/v1-app/fcoin/users/show-lottery")
    Observable<Response<FlagResponse>> isShowLottery();

    /**
     * Calls the downloaded-reward endpoint for an applicationId through a GET.
     */
    @GET("api/v1-app/fcoin/applications/downloaded/reward")
    Observable<Response> getDownloadAppReward(@Query("applicationId") String applicationId);

    /**
     * Reads the calendar for one timeStamp into the inner data node type.
     */
    @GET("api/v1-app/social2/calendar-new")
    Observable<Response<FinancialCalendarReponse.FinancialCalendarReponseDataNode>> getFinancenews(@Query("timeStamp") long timeStamp);

    /**
     * Makes the same request and reads the same type as getFinancenews, under a second name.
     */
    @GET("api/v1-app/social2/calendar-new")
    Observable<Response<FinancialCalendarReponse.FinancialCalendarReponseDataNode>> getFinancenews2(@Query("timeStamp") long timeStamp);

    /**
     * Pages the fire news filtered by starLevel, which is always sent.
     */
    @GET("api/v1-app/social2/fire/news")
    Observable<ResponsePageCommon<FirewireNewsModelNode>> getFirenews(@Query("pageIndex") int pageIndex,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("starLevel") int starLevel);

    /**
     * Reads the quick news straight into SocialBlogNewQuick, with no Response wrapper.
     */
    @GET("api/v1-app/social2/quick-news")
    Observable<SocialBlogNewQuick> getQuickNews();

    /**
     * Reads a social user's info by the id in the path.
     */
    @GET("api/v1-app/social2/user/{userId}")
    Observable<Response<SocialUserInfo>> getUserInfoSocial2(@Path("userId") int userId);

    /**
     * Pages important blogs from MinBlogId. Only a size is given; no page index is sent.
     */
    @GET("/api/v4/social/blogs/important")
    Observable<Response<SocialFeedPageResponse>> getFeedNews(@Query("MinBlogId") int
                                                          minBlogId, @Query("PageSize") int pageSize);

    /**
     * Reads a blog from the new-detail path, with the id in the path.
     */
    @GET("api/v1-app/social2/blog/{id}/new-detail")
    Observable<Response<MicroBlogModelSocial>> getBlogDetailNew(@Path("id") int id);

    /**
     * 添加微博评论
     * @param addCommentRequest
     */
    @POST("api/v1-app/social2/comment/add")
    Observable<Response<CommentSocial2Response>> addComment(@Body AddCommentRequest addCommentRequest);
    /**
     * 删除评论
     * @param id
     */
    @HTTP(method = "DELETE" , path = "api/v1-app/social2/comment/del/{id}", hasBody = true)
    Observable<Response<CommentSocial2Response>> delComment(@Path("id") int id);

    /**
     * 删除微博
     * @param id
     */
    @HTTP(method = "DELETE" , path = "api/v1-app/social2/blog/del/{id}", hasBody = true)
    Observable<Response<CommentSocial2Response>> delBlogById(@Path("id") int id);

    /**
     * Deletes a blog on the v4 path with a plain DELETE and a string id. delBlogById takes an int
     * on the social2 path instead.
     */
    @DELETE("/api/v4/social/blog/delete/{id}")
    Observable<Response<CommentSocial2Response>> deleteBlog(@Path("id") String id);

    /**
     * 获取子评论
     * @param commentId （父评论ID）
     * @param pageIndex
     * @param pageSize
     * @param lastSubCommentId
     * @param objectId
     */
    @GET("api/v1-app/social2/comment/subcomments/{commentId}")
    Observable<Response<SubCommentsResponse>> getSubCommentByPid(@Path("commentId") int commentId,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("LastSubCommentId") int lastSubCommentId,
                                                                 @Query("ObjectId") int objectId);

    /**
     * 点赞 收藏 取消
     * toUserId:被点赞人的id  type:1代表点赞 2代表收藏 objId:主体的id
     */
    @FormUrlEncoded
    @PUT("api/v1-app/social2/praise/deal")
    Observable<Response<CommentSocial2Response>> addOrCancelPraise(
            @Field("toUserId") int toUserId
            ,@Field("objId") int objId
            ,@Field("type") int type);
    /**
     * Adds or cancels a collect with the objId and type form fields. Unlike addOrCancelPraise it
     * sends no toUserId.
     */
    @FormUrlEncoded
    @PUT("api/v1-app/social2/collect/deal")
    Observable<Response<CommentSocial2Response>> addOrCancelCollect(
            @Field("objId") int objId,
            @Field("type") int type);

    /**
     * 关注 取消
     * toUserId:被关注人的id
     */
    @FormUrlEncoded
    @PUT("api/v1-app/social2/attention/deal")
    Observable<Response<CommentSocial2Response>> addOrCancelAttention(@Field("toUserId") int toUserId);

    /**
     * Posts a RecommendId form field to the disinclination endpoint.
     */
    @FormUrlEncoded
    @POST("api/v1-app/social2/recommand/disinclination")
    Observable<Response<CommentSocial2Response>> disinclination(@Field("RecommendId") int recommendId);

    /**
     * Posts the Actions string as one form field to the tracker endpoint.
     */
    @FormUrlEncoded
    @POST("api/v1-app/social2/tracker")
    Observable<BaseResponse> markApp(@Field("Actions") String actions);

    /**
     * 获取推荐关注
     */
    @GET("/api/v4/social/recommend/attention")
    Observable<ResponsePage2<RecommendUserBean>> recommendUserNew();

    /**
     * Reads the chat rooms of a user straight into UserChatRooms, with no Response wrapper.
     */
    @GET("api/v1/chat/{userId}/rooms")
    Observable<UserChatRooms> getRoomListByUserId(@Path("userId") int userId);

    /**
     * 检测昵称是否存在
     */
    @GET("api/v1-app/account/check/user")
    Observable<Response<CheckNickBean>> checkNickExist(@Query("name") String name);

    // 检查是否有编辑昵称资格
    @GET("api/v1-app/account/edit/name/flag")
    Observable<Response<FlagResponse>> checkNickNameCanEdit();

    /**
     * Makes the same request as checkNickNameCanEdit and reads the same type, under a second name.
     */
    @GET("api/v1-app/account/edit/name/flag")
    Observable<Response<FlagResponse>> isCanReSetNickName();

    /**
     * 置顶微话题
     * blogId:被置顶话题的blogid
     */
    @FormUrlEncoded
    @PUT("api/v1-app/social2/mine/top-blog")
    Observable<Response<CommentSocial2Response>> topMineBlogs(@Field("blogId") int blogId);

    /**
     * 获取我被关注的人
     */
    @GET("api/v1-app/social2/attentions/{userId}")
    Observable<ResponsePage2<GetMyAttentionResponse>> getUserAttentions(@Path("userId") int userId,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize);
    /**
     * 获取我的粉丝
     */
    @GET("api/v1-app/social2/fans/{userId}")
    Observable<ResponsePage2<GetMyAttentionResponse>> getUserFans(@Path("userId") int userId,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    /**
     * Reads the relation between userId and targetId. Both are query ints.
     */
    @GET("api/v1-app/social2/relation")
    Observable<Response<RelationOfUserResponse>> getRelationOfUser(@Query("userId") int userId,
                                                                   @Query("targetId") int targetId);

    /**
     * 检查用户权限
     */
    @GET("api/v1-app/social2/config/permission")
    Observable<Response<RightsConfigResponse>> getPermissionConfig();

    /**
     * 修改用户权限
     */
    @POST("api/v1-app/social2/set/permission")
    Observable<Response<FlagResponse>> setPermission(@Body RightsConfigRequest rightsConfigRequest);

    /**
     * Reads common/sobot for userId into the generic Result model.
     */
    @GET("api/v1-app/common/sobot")
    Observable<Response<Result>> getSobotInfo(@Query("userId") int userId);

    /**
     * Reads the broker white list for an account index given as a string.
     */
    @GET("api/v2/strategy/setting/broker-white-list/{accountIndex}")
    Observable<Response<List<BrokerListModel>>> getBrokerWhiteList(@Path("accountIndex") String accountIndex);

    /**
     * Adds brokers to the white list with a POST body.
     */
    @POST("api/v2/strategy/setting/broker-white-list/{accountIndex}/add")
    Observable<BaseResponse> addBrokerToTrader(@Path("accountIndex") String accountIndex, @Body BrokerListRequest request);

    /**
     * Removes brokers from the white list with the same body type as the add call, using POST on
     * the delete path.
     */
    @POST("api/v2/strategy/setting/broker-white-list/{accountIndex}/delete")
    Observable<BaseResponse> deleteBrokerToTrader(@Path("accountIndex") String accountIndex, @Body BrokerListRequest request);

    /*--------个人中心相关----------*/
    @GET("api/v1-app/me/info")
    Observable<Response<CurrentUserInfo>> getCurrentUserInfo();

    /**
     * Updates the current user's info from a body. It uses the same path that getCurrentUserInfo
     * reads with GET.
     */
    @POST("api/v1-app/me/info")
    Observable<Response<FlagResponse>> updateCurrentUserInfo(@Body UpdateUserInfo request);

    /**
     * Reads the personal info of the caller.
     */
    @GET("api/v1-app/me/personal")
    Observable<Response<PersonalInfoBean>> getPersonalInfo();

    /**
     * Reads the guide status of the caller.
     */
    @GET("api/v1-app/me/guideStatus")
    Observable<Response<GuideStatusResponse>> getGuideStatus();

    /**
     * Reads the relations of the caller.
     */
    @GET("api/v1-app/me/relations")
    Observable<Response<Relations>> getRelations();

    /**
     * Reads the audit rights into a simple value model.
     */
    @GET("api/v4/social/audit/rights")
    Observable<Response<SimpleValueResponse>> getAuditRights();

    /**
     * Pages the label list by location. Paging uses the keys index and size, not pageIndex.
     */
    @GET("api/v1-app/topics/labelList")
    Observable<ResponsePage2<CommonTopicModel>> getLabelList(@Query("location") int location,
                                                             @Query("index") int index,
                                                             @Query("size") int size);

    /**
     * Reads the month analysis chart for uid and index. onlyCharts is an int that is always sent.
     */
    @GET("/api/v3/trade/chart/month/analysis-report")
    Observable<Response<MonthChartResponse>> getMonthChart(@Query("uid") int userId,
                                                           @Query("index") int accountIndex,
                                                           @Query("onlyCharts") int onlyCharts);

    /**
     * Posts the message limit for a target. The userId argument is sent under targetId.
     */
    @POST("api/v1-app/social2/me/msg/limit")
    @FormUrlEncoded
    Observable<Response<FlagResponse>> postMsgLimitInfo(@Field("targetId") int userId);


    /**
     * Reads the message limit for the same targetId key that postMsgLimitInfo writes.
     */
    @GET("api/v1-app/social2/me/msg/limit")
    Observable<Response<MsgLimitInfoModel>> getMsgLimitInfo(@Query("targetId") int userId) ;

    /*翻译*/
    @POST("api/v4/region/google/translate")
    @FormUrlEncoded
    Observable<Response<TranslateBean>> getTranslate(@Field("text") String text, @Field("lang") String lang);

    /**
     * Posts one type form field and returns the raw OkHttp ResponseBody unparsed. OkHttp expects
     * such a body to be closed after use.
     */
    @FormUrlEncoded
    @POST("api/v1-app/common/notification/msg")
    Observable<ResponseBody> notificationClear(@Field("type") String type);

    /**
     *获取首页头部轮播图
     */
    @POST("api/v1-app/other/banners")
    Observable<ResponsePage<PromotionModel>> getBannerList(@Body BannerRequest request);

    /**
     * Sets an IM relation through the Flag and ToUser form fields. The userId argument fills
     * ToUser.
     */
    @FormUrlEncoded
    @PUT("api/v4/im/set/relation")
    Observable<Response<CommentSocial2Response>> shieldUserRelation(@Field("Flag") int flag , @Field("ToUser") int userId);

    /**
     * Looks up a user id by nickname in the path. The nickname is URL-encoded, so spaces and
     * non-ASCII text become percent escapes.
     */
    @GET("/api/v3/trade/users/{nickname}")
    Observable<Response<UserIdResponse>> getUserIdByNickName(@Path("nickname") String nickname);

    /**
     * Pins a blog with a request body on the v4 path.
     */
    @POST("/api/v4/social/top-blog")
    Observable<Response<CommentSocial2Response>> topBlog(@Body FeedTopBlogRequest feedTopBlogRequest);

    /**
     * Pins a brand blog with a PUT body.
     */
    @PUT("/api/v4/social/label/blog/top")
    Observable<Response<CommentSocial2Response>> topBrandBlog(@Body BrandTopBlogBody brandTopBlogBody);

    /**
     * Pages the brand top blogs. userId is a query here, not a path segment as in getUserTopBlogs.
     */
    @GET("api/v4/social/top-blogs")
    Observable<Response<TopBlogResponse>> getBrandTopBlogs(@Query("userId") int userId, @Query("pageIndex") int
            pageIndex, @Query("pageSize") int pageSize);
    /**
     * Pages the label top blogs. The id argument is sent as LabelId.
     */
    @GET("/api/v4/social/blogs/label/top")
    Observable<Response<SocialTopBlogModel>> getBrandBlogTop(@Query("PageIndex") int
            pageIndex, @Query("PageSize") int pageSize,@Query("LabelId") int id);

    /**
     * Searches everything by Keyword, paged.
     */
    @GET("/api/v4/social/search/all")
    Observable<Response<SocialSearchAllResponse>> getBlogByKeyword(@Query("Keyword") String
                                                                           keyword, @Query("PageIndex") int pageIndex, @Query("PageSize") int  pageSize);

    /**
     * Posts the attention request as a body.
     */
    @POST("api/v4/social/attentions")
    Observable<Response<FlagResponse>> attentionBrand (@Body AttentionRequest req );

    /**
     * Posts shareTo and Id as form fields. The payload is read as a plain String.
     */
    @FormUrlEncoded
    @POST("api/v1-app/fcoin/users/share-blog")
    Observable<Response<String>> shareBlog (@Field("shareTo") String shareTo, @Field("Id") String Id);

    /**
     * Reads the top blogs, with no parameters.
     */
    @GET("api/v4/social/blogs/top")
    Observable<Response<SocialTopBlogModel>> getBlogTop( );

    /**
     * Reads the rights on a blog using a string blogId and an int blogOwerId.
     */
    @GET("/api/v4/social/blogs/rights")
    Observable<Response<RightsListOnBlogResponse>> getBlogRights(@Query("blogId") String blogId,
                                                                 @Query("blogOwerId") int blogOwerId);

    /**
     * Reads the caller's rights config.
     */
    @GET("/api/v4/social/blogs/rights-config")
    Observable<Response<UserRightConfig>> getUserRightConfig();

    /**
     * Pages the favorites of one objectType.
     */
    @GET("/api/v4/social/blogs/favorites")
    Observable<ResponsePage2<SocialMyCollectionResponse>> getUserCollection(@Query("objectType") int objectType,
                                                                            @Query("PageIndex") int pageIndex,
                                                                            @Query("PageSize") int pageSize);

    /**
     * Bans or lifts a ban. cancel is a boxed Boolean, so null leaves it out of the form, while
     * bannedId is a long that is always sent.
     */
    @FormUrlEncoded
    @POST("api/v1-app/social2/user/banOrCancel")
    Observable<Response<ResultOnlyModel>> userBanOrCancel(@Field("userId") String userId,
                                                          @Field("bannedDays") String bannedDays, @Field("cancel") Boolean cancel, @Field("bannedId") long bannedId);

    /**
     * Asks whether translation is needed for a user and lang.
     */
    @FormUrlEncoded
    @POST("api/v1-app/common/need/translate")
    Observable<Response<FlagResponse>> needTranslate(@Field("toUserId") int toUserId, @Field("lang") String
                                                                        lang);

    /**
     * Pages the labels of one Category.
     */
    @GET("api/v4/social/labels/category/list")
    Observable<Response<SocialLablesListModel>> getLabelsList(@Query("Category") int Category,
           @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize  );

    /**
     * Calls the same path as getLabelsList with Keyword instead of Category, so the two requests
     * differ only in that key.
     */
    @GET("api/v4/social/labels/category/list")
    Observable<Response<SocialLablesListModel>> getSearchLabelsList(@Query("Keyword") String keyword,
           @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize);

    /**
     * Pages the labels attached to one blog.
     */
    @GET("api/v1-app/topics/labelsById")
    Observable<ResponsePage2<CommonTopicModel>> getLabelsByBlogId(@Query("blogId") int blogId,
              @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize  );

    /**
     * Pages me/kolLabels for a userId.
     */
    @GET("api/v1-app/me/kolLabels")
    Observable<ResponsePage2<CommonTopicModel>> getKolLabels(@Query("userId") int userId,
              @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Acts on a topic through a GET with the action and topicId queries. action is sent exactly as
     * given.
     */
    @GET("api/v1-app/topics/operate")
    Observable<Response<FlagResponse>> attentionTheme(@Query("action") int action
            ,@Query("topicId") int topicId);

    /**
     * Pages the topics related to topicId.
     */
    @GET("api/v1-app/topics/relatedTopics")
    Observable<ResponsePage2<CommonTopicModel>> relatedTopics(@Query("topicId") int topicId,
          @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Searches topics by keyword, paged with index and size.
     */
    @GET("api/v1-app/topics/searchTopics")
    Observable<ResponsePage2<CommonTopicModel>> searchTopics(@Query("keyword") String keyword,
              @Query("index") int index, @Query("size") int size);

    /**
     * Calls the same searchTopics path with labelId in place of keyword.
     */
    @GET("api/v1-app/topics/searchTopics")
    Observable<ResponsePage2<CommonTopicModel>> getTopicInfo(@Query("labelId") int labelId,
              @Query("index") int index, @Query("size") int size);

    /**
     * Pages the topics related to topicId on the v4 path, using PascalCase paging keys.
     */
    @GET("/api/v4/social/topic/related")
    Observable<ResponsePage2<RelatedThemeResponse>> getThemeData(@Query("topicId") int topicId,
                   @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize);

    /**
     * Pages the topics a user follows. symbol is an int that is always sent.
     */
    @GET("api/v1-app/me/topics")
    Observable<ResponsePage2<CommonTopicModel>> getUserAttentionTheme(
               @Query("userId") int userId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
               @Query("symbol") int symbol);

    /**
     * Pages the topic list by location into ResponsePage, using the index and size keys.
     */
    @GET("api/v1-app/topics/list")
    Observable<ResponsePage<BlogTopicsModel>> getTopicData(@Query("index") int index, @Query("size") int size
            , @Query("location") int location);

    /**
     * Reads the blogs of one topic by topicId.
     */
    @GET("api/v1-app/topics/topicBlogs")
    Observable<Response<TopicDataByIdModel>> getTopicDataById(@Query("topicId") int topicId );

    /**
     * Looks up a topic id by the symbol name.
     */
    @GET("api/v1-app/topics/topicIdByName")
    Observable<Response<TopicIdBean>> getTopicId(@Query("symbol") String symbol);

    /**
     * Reads a topic's recent visitors. This path has a leading slash, unlike the other v1-app
     * topic calls, so it resolves from the host root.
     */
    @GET("/api/v1-app/topics/recentVisitors")
    Observable<Response<UserVisitResponse>> getTopicRecentVisitors(@Query("topicId") int topicId,
                    @Query("size") int size );

    /**
     * Accepts group applicants with the InviteImTeamMemberRequest body. The reject, invite and
     * kick calls send the same body type to their own paths.
     */
    @POST("api/v4/im/group/agree/users")
    Observable<BaseResponse> agreeImTeamMember(@Body InviteImTeamMemberRequest request);

    /**
     * Rejects group applicants using the same body type.
     */
    @POST("api/v4/im/group/reject/users")
    Observable<BaseResponse> rejectImTeamMember(@Body InviteImTeamMemberRequest request);

    /**
     * Invites users to a group using the same body type.
     */
    @POST("api/v4/im/group/invite/users")
    Observable<BaseResponse> inviteImTeamMember(@Body InviteImTeamMemberRequest request);

    /**
     * Removes users from a group using the same body type.
     */
    @POST("api/v4/im/group/kick/users")
    Observable<BaseResponse> removeImTeamMember(@Body InviteImTeamMemberRequest request);

    /**
     * Reads group info by the GroupChatId in the path.
     */
    @GET("api/v4/im/group/info/{GroupChatId}")
    Observable<Response<TeamInfoModel>> getTeamInfo(@Path("GroupChatId") String GroupChatId);

    /**
     * Pages a group's applicants, with the group id in the path.
     */
    @GET("api/v4/im/group/apply/users/{GroupId}")
    Observable<Response<TeamCheckModel>> getTeamCheckData(@Path("GroupId") String groupId,
                                                          @Query("PageIndex") int pageIndex,
                                                          @Query("PageSize") int pageSize);

    /**
     * Applies to join a group through a GET. Any of GroupId, InvitationId or Location that is null
     * is left out of the query.
     */
    @GET("api/v4/im/group/apply")
    Observable<Response<SimpleValueResponse>> applyIntoGroup(@Query("GroupId") String groupId,
                                                             @Query("InvitationId") String invitationId,
                                                             @Query("Location") String location);

    /**
     * Reads the recommended groups for a Location and Extra value.
     */
    @GET("api/v4/im/group/recommend/list")
    Observable<Response<RecommendGroupModel>> getRecommendGroupInfo(@Query("Location") String location,
                                                                    @Query("Extra") String extra);

    /**
     * Posts a group announcement and the GroupId as form fields.
     */
    @FormUrlEncoded
    @POST("api/v4/im/group/set/announcement")
    Observable<Response> editTeamNotice(@Field("Announcement") String announcement,
                                  @Field("GroupId") String groupId);

    /**
     * Reads a group's share value, with the group id in the path.
     */
    @GET("api/v4/im/group/share/{GroupId}")
    Observable<Response<SimpleValueResponse>> getShareInfo(@Path("GroupId") String
                                                                   groupId);
    /**
     * Joins a group from a Link query. The link is percent-encoded as a query value.
     */
    @GET("api/v4/im/group/join")
    Observable<Response<ScanJoinGroupModel>> scanJoinGroup(@Query("Link") String
                                                               link);

    /**
     * Reads a user's extra card by the string id in the path.
     */
    @GET("api/v4/im/user/extra/card/{id}")
    Observable<Response<UserCenterThemeAndGroupModel>> getUserCenterThemeAndGroupInfo(@Path("id") String id);

    /**
     * Reads the yunxin-token for a UserId.
     */
    @GET("api/v1-app/im/user/yunxin-token")
    Observable<Response<YinxinTokenModel>> getYinxinToken(@Query("UserId") int userId);

    /**
     * Reads the chat user for a targetId.
     */
    @GET("api/v1-app/im/chat/user")
    Observable<Response<YinxinInfoModel>> getYinxinIdByUserId(@Query("targetId") int targetId);

    /**
     * Reads the visitor account, with no parameters.
     */
    @GET("api/v1-app/im/visitor/account")
    Observable<Response<VisitorAccountModel>> getVisitorAccount();

    /**
     * Reads the customer service config.
     */
    @GET("api/v1-app/im/customer/service/config")
    Observable<Response<IMCostomerResponse>> getCustomerServiceConfig();

    /**
     * Posts one qId form field to the help-answer endpoint.
     */
    @FormUrlEncoded
    @POST("api/v1-app/im/help/msg/answer")
    Observable<Response<SimpleValueResponse>> helpMessageAnswer(@Field("qId") String qId);

    /**
     * Joins the blow-up group chat through a GET with no parameters.
     */
    @GET("api/v1-app/im/blow-up-group-chat/join")
    Observable<Response<JoinBlowUpGroupChatModel>> joinBlowUpGroupChat();

    /**
     * Pages the members of the blow-up group chat.
     */
    @GET("api/v1-app/im/blow-up-group-chat/members")
    Observable<ResponsePage<TeamMemberModel>> getBlowUpGroupChatMembers(@Query("PageIndex") int pageIndex,
                                                                        @Query("PageSize") int pageSize);

    /**
     * Removes users from a group chat through a GET with a GroupChatId query.
     */
    @GET("api/v1-app/im/blow-up-group-chat/remove")
    Observable<Response> removeUsersInGroupChat(@Query("GroupChatId") String groupChatId);

    /**
     * Pages the IM relations of one relationShipType.
     */
    @GET("api/v1-app/im/user/relations")
    Observable<ResponsePage<IMUserRelations>> getUserRelations(@Query("RelationShipType") int relationShipType,
                                                               @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize);

    /**
     * Reads every relation into a paged wrapper without sending page parameters.
     */
    @GET("api/v1-app/im/user/relations/all")
    Observable<ResponsePage<IMUserRelationsAll>> getUserAllRelations();

    /**
     * Matches users by mobile through a POST body, not a query.
     */
    @POST("api/v1-app/im/user/mobile/relations")
    Observable<ResponsePage<IMUserRelationWithMobile>> getUserRelationsByMobile(@Body GetUserRelationsByMobile request);

    /**
     * Pages the system messages of one Category.
     */
    @GET("api/v1-app/common/system/messages")
    Observable<Response<SystemMsgBean>> getSystemMsg(@Query("PageIndex") int
                                       pageIndex,
                                              @Query("PageSize") int pageSize, @Query("Category") int category);


    /**
     * Posts the visit setting as a body.
     */
    @POST("api/v1-app/me/visit/set")
    Observable<Response> userVisitSet(@Body UserVisitSetRequest requestBody);

    /**
     * Pages the visits to a user. UserVisitTakeType is always sent.
     */
    @GET("api/v4/social/user/visit")
    Observable<Response<UserVisitResponse>> getUserVisit(@Query("UserId") int userId,
                                                         @Query("PageIndex") int pageIndex,
                                                         @Query("PageSize") int pageSize,
                                                         @Query("UserVisitTakeType") int userVisitTakeType);

    /**
     * Reads the visitors into a different model. The path keeps its trailing slash, so the URL
     * differs from getUserVisit's by that slash.
     */
    @GET("api/v4/social/user/visit/")
    Observable<ResponsePage2<GetMyAttentionResponse>> getUserVisitors(@Query("UserId") int userId,
                                                                      @Query("PageIndex") int pageIndex,
                                                                      @Query("PageSize") int pageSize,
                                                                      @Query("UserVisitTakeType") int userVisitTakeType);

    /**
     * Pages a user's comments after LastDynamicsId into BlogCommentResponse. A five-argument
     * overload below goes to the broker comment path instead.
     */
    @GET("api/v4/social/user/comment")
    Observable<Response<BlogCommentResponse>> getUserComment(@Query("UserId") int userId,
                                                             @Query("PageIndex") int pageIndex,
                                                             @Query("PageSize") int pageSize,
                                                             @Query("LastDynamicsId") int lastDynamicsId);

    /**
     * Calls the same path as getUserComment but reads UserComplexResponse pages.
     */
    @GET("api/v4/social/user/comment")
    Observable<ResponsePage2<UserComplexResponse>> getUserCommentNew(@Query("UserId") int userId,
                                                                     @Query("PageIndex") int pageIndex,
                                                                     @Query("PageSize") int pageSize,
                                                                     @Query("LastDynamicsId") int lastDynamicsId);

    /**
     * Pages the user information feed after LastDynamicsId.
     */
    @GET("api/v4/social/user/information")
    Observable<ResponsePage2<UserComplexResponse>> getUserComplexNew(@Query("UserId") int userId,
                                                                     @Query("PageIndex") int pageIndex,
                                                                     @Query("PageSize") int pageSize,
                                                                     @Query("LastDynamicsId") int lastDynamicsId);

    // 点赞 收藏 取消
    @FormUrlEncoded
    @POST("api/v4/social/likes")
    Observable<Response<SocialDoStarModel>> doStar(@Field("ToUserId") int toUserId
               ,@Field("ObjectType") int objectType
               ,@Field("ObjectId") int objectId
               ,@Field("Action") String action);

    /**
     * Reads the followed symbol topics as a plain List.
     */
    @GET("api/v1-app/topics/followed/symbols")
    Observable<Response<List<SymbolTopicBean>>> getTopicOfUser();

    /**
     * Pages the followers of one topic, with topicId in the path.
     */
    @GET("api/v1-app/topics/{topicId}/followers")
    Observable<ResponsePage<SymbolFollowResponse>> getTopicFollower(@Path("topicId") int
                                            topicId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);


    /**
     * Reads blog statistics for one symbol.
     */
    @GET("api/v1-app/social2/blog/statistic/symbol")
    Observable<Response<SymbolStatisticResponse>> getSymbolStatistic(@Query("symbol") String
                                                                                 symbol);
    /**
     * Reads the wallets overview, with no parameters.
     */
    @GET("api/v2/wallet/fcoin/wallets")
    Observable<Response<FCashAndFCoinResponse>> getFCoinAndFCashOverview();

    /**
     * Reads a brand's detail by the id in the path.
     */
    @GET("/api/v4/brand/detail/{id}")
    Observable<Response<BrandBriefModel>> getBrandBrief(@Path("id") int brandId);

    /**
     * Reads the story at the same brand id, with the payload typed as a plain String.
     */
    @GET("/api/v4/brand/story/{id}")
    Observable<Response<String>> getBrandBriefTopData(@Path("id") int brandId);

    /**
     * Checks a user against a topic. Both are query ints.
     */
    @GET("/api/v4/brand/is-brand-user")
    Observable<Response<BrandUserResponse>> getIsBrandUser(@Query("userId") int userId,
                                                           @Query("topicId") int topicId);

    /**
     * Reads the caller's brand user type.
     */
    @GET("/api/v4/brand/user")
    Observable<Response<UserBrandTypeModel>> getUserBrokerType();

    /**
     * Reads the notice used by the leaderboard.
     */
    @GET("api/v1-app/other/notice")
    Observable<Response<NoticeBean>> getLeaderBoardNotice();

    /**
     * Pages broker evaluations by UserType and BrokerId.
     */
    @GET("/api/v4/social/blogs/broker/evaluation")
    Observable<ResponsePage2<BlogBean>> getBrokerCommentNew(@Query("UserType") int userType, @Query("BrokerId") int brokerId, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize);

    /**
     * Pages one observed user's evaluations of a broker. It is the broker evaluation call plus
     * ObservedUserId.
     */
    @GET("/api/v4/social/blogs/user/evaluation")
    Observable<ResponsePage2<BlogBean>> getBrokerUserCommentNew(@Query("UserType") int userType, @Query("BrokerId") int brokerId, @Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("ObservedUserId") int observedUserId);

    /**
     * Pages a brand's newest evaluations. The IsTrader argument is sent as FeedType.
     */
    @GET("/api/v4/social/evaluation/new/{id}")
    Observable<ResponsePage2<BlogBean>> getBrandComment(@Path("id") int brokerId, @Query("FeedType") int IsTrader, @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize);

    /**
     * Reads the hot evaluations of a broker.
     */
    @GET("/api/v4/social/evaluation/hot/{id}")
    Observable<Response<EvaluationResponse>> getEvaluationData(@Path("id") int brokerId);

    /**
     * Pages one observed user's evaluations of a brand. Queries appear in the order FeedType,
     * ObservedUserId, PageIndex, PageSize.
     */
    @GET("/api/v4/social/evaluation/user/{id}")
    Observable<ResponsePage2<BlogBean>> getBrandCommentMore(@Path("id") int brokerId, @Query("FeedType") int IsTrader, @Query("ObservedUserId") int observedUserId, @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize);

    /**
     * Reads a broker's top comment.
     */
    @GET("/api/v4/social/blogs/evaluation/{BrokerId}/top")
    Observable<Response<BrandTopCommentResponse>> getTopComment(@Path("BrokerId") int brokerId);

    /**
     * Pages a broker's opinions from MinBlogId, with no page index.
     */
    @GET("/api/v4/social/blogs/opinion/{id}")
    Observable<Response<SocialFeedPageResponse>> getBrokerOpinion(@Path("id") int id,
                                                                  @Query("MinBlogId") int minBlogId,
                                                                  @Query("PageSize") int pageSize);

    /**
     * Reads brands of one BrandType. Only a size is sent, no index.
     */
    @GET("/api/v4/social/brands")
    Observable<Response<BrandExposureResponse>> getBrandExposureList(@Query("PageSize") int pageSize, @Query("BrandType") int brandType);

    /**
     * Pages a brand's complex feed filtered by feedType.
     */
    @GET("/api/v4/social/blogs/brand/{id}")
    Observable<ResponsePage2<UserComplexResponse>> getBrokerComplexNew(@Path("id") int brokerId, @Query("FeedType") int feedType, @Query("PageIndex") int PageIndex, @Query("PageSize") int PageSize);

    /**
     * Pages the attention blogs by LastBlogId and MinBlogId together with PageIndex.
     */
    @GET("/api/v4/social/blogs/attentions")
    Observable<Response<SocialFeedPageResponse>> getAttentionBlog(@Query("LastBlogId") int LastBlogId, @Query("MinBlogId") int MinBlogId, @Query("PageIndex") int pageIndex, @Query("PageSize") int PageSize);

    /**
     * 获取所有绑定账号
     */
    @GET("api/v1-app/trade/new-brokers")
    Observable<Response<List<SamBrokerModel>>> getSamBrokers();

    /**
     * Reads the sam config into ResponseList.
     */
    @GET("api/v1-app/common/sam/config")
    Observable<ResponseList<GetSamConfigModel>> getSamConfig();

    /**
     * Unbinds a SAM account with form fields. brokerId and type are ints that are always sent.
     */
    @FormUrlEncoded
    @POST("api/v1-app/sam/unbind/account")
    Observable<BaseResponse> unbindSAMAccount(@Field("account") String account,
                                              @Field("brokerId") int brokerId,
                                              @Field("type") int type);


    //----------------------------code 相关------------------------------

    /**
     * 发送验证码
     */
    @POST("/api/v3/auth/action/code")
    Observable<Response<VerifyCodeResponse>> sendVerifyCode(@Query("m") String email,@Body VerifyCodeBode verifyCodeBode);
    /**
     * 注册时对邮箱 手机号校验
     */
    @POST("/api/v3/auth/users/check-exist")
    Observable<Response<FlagResponse>> checkAccountExist(@Body CheckExistRequest checkAccountRequest);
    /**
     * 邮箱注册
     */
    @POST("/api/v3/auth/sso/register/email")
    Observable<Response<LoginResponse>> setEmailRegisterPassword(@Body EmailRegisterPasswordRequest emailRegisterPasswordRequest);

    /**
     * 手机注册
     */
    @POST("/api/v3/auth/sso/register/mobile")
    Observable<Response<LoginResponse>> mobileRegister(@Body MobileRegisterRequest requestBody);

    /**
     * 登录的第二步  设置用户昵称
     */

    @POST("/api/v3/auth/users/nickname-avatar")
    Observable<Response<FlagResponse>> setNickAndAvatar(@Body SetNickNameRequest Request);

    /**
     * Uploads a cover from a raw body and reads the reply into ChangeUserShowBgEvent.
     */
    @POST("/api/v3/auth/users/cover/upload")
    Observable<Response<ChangeUserShowBgEvent>> bgUpload(@Body RequestBody requestBody);

    /**
     * 忘记密码
     */
    @POST("/api/v3/auth/users/password/new")
    Observable<Response<FlagResponse>> forgetPassword(@Body ForgetPasswordRequest Request);
    /**
     * 密码登录
     */
    @POST("/api/v3/auth/sso/login-password")
    Observable<Response<LoginResponse>> newPasswordLogin(@Body LoginRequest Request);

    /**
     * 验证码登录
     */
    @POST("/api/v3/auth/sso/login-code")
    Observable<Response<LoginResponse>> verifyCodeLogin(@Body VerifyCodeLoginRequest Request);

    /**
     * 验证第三方验证码登录
     */
    @POST("/api/v3/auth/third/login")
    Observable<Response<ThirdPlatformLoginResponse>> thirdPlatformLogin(@Body ThirdPlatformLoginRequest Request);

    /**
     * 三网号登录
     */
    @POST("/api/v3/auth/third/login-three-network")
    Observable<Response<LoginThreeNetWordResponse>> loginThreeNetWork(@Body LoginThreeNetWordRequest Request);
    /**
     * 三网号注册
     */
    @POST("/api/v3/auth/third/register-three-network")
    Observable<Response<LoginResponse>> registerThreeNetwork(@Body RegisterThreeNetworkRequest Request);
    /**
     * 第三方邮箱注册
     */
    @POST("/api/v3/auth/third/register/email")
    Observable<Response<LoginResponse>> thirdRegisterEmail(@Body ThirdRegisterEmailRequest Request);

    /**
     * 第三方手机号注册
     */
    @POST("/api/v3/auth/third/register/mobile")
    Observable<Response<LoginResponse>> thirdRegisterPhone (@Body ThirdRegisterPhoneRequest Request);


    /**
     * verify code
     */
    @POST("/api/v3/auth/action/code/verify")
    Observable<Response<FlagResponse>> codeVerify (@Query("m") String callingCode, @Body CodeVerifyRequest Request);

    /**
     * logout
     */
    @POST("/api/v3/auth/sso/logout")
    Observable<Response<FlagResponse>> logout (@Body LogoutRequest Request);

    /**
     * 获取地区数据
     */
    @GET("api/v1-app/auth/region")
    Observable<Response<RegionModel>> getRegionData(@Query("code") String code);

    /**
     * Reads the popup config.
     */
    @GET("api/v1-app/common/popup/config")
    Observable<Response<RegisterDialogConfigBean>> getRegisterDialogConfig();

    /**
     * Reads the closed profit. uid is a path segment and the account index is a query.
     */
    @GET("/api/v3/trade/account/users/{uid}/close-profit")
    Observable<Response<SingleProfitResponse>> getClosedProfit(@Path("uid") int  uid,
                                                               @Query("index") int accountIndex);

    /**
     * Reads the overview using the same uid path and index query as getClosedProfit.
     */
    @GET("/api/v3/trade/account/users/{uid}/overview")
    Observable<Response<UserShowOverviewResponse>> getOverview(@Path("uid") int uid,
                                                               @Query("index") int accountIndex);

    /**
     * Reads the balance and equity chart. uid, index and timeAt are all query ints.
     */
    @GET("/api/v3/trade/chart/balance-equity")
    Observable<Response<BalanceEquityResponse>> getBalanceEquityChart(@Query("uid") int  uid,
                                                                            @Query("index") int accountIndex,
                                                                            @Query("timeAt") int timeAt);

    /**
     * Reads the subscribe chart. A null type string is dropped.
     */
    @GET("/api/v3/trade/chart/trader/subscribe")
    Observable<Response<TraderSubscribeResponse>> getSubscribeChart(@Query("uid") int  uid,
                                                                    @Query("index") int accountIndex,
                                                                    @Query("type") String type,
                                                                    @Query("timeAt") int timeAt);
    /**
     * Reads the symbol profit chart with sort, orderBy and limit. limit is always sent.
     */
    @GET("/api/v3/trade/chart/symbol/profit")
    Observable<Response<MarketListResponse>> getSymbolProfit(@Query("uid") int  uid,
                                                             @Query("index") int accountIndex,
                                                             @Query("timeAt") int timeAt,
                                                             @Query("sort") String sort,
                                                             @Query("orderBy") String orderBy,
                                                             @Query("limit") int limit);
    /**
     * Reads the lots per symbol for the pie chart.
     */
    @GET("/api/v3/trade/chart/symbol/lots")
    Observable<Response<MarketLotsResponse>> getPieLots(@Query("uid") int  uid,
                                                        @Query("index") int accountIndex,
                                                        @Query("timeAt") int timeAt);
    /**
     * Reads the rating chart for uid and index.
     */
    @GET("/api/v3/trade/chart/rating")
    Observable<Response<UserShowScoreResponse>> getScoreRating(@Query("uid") int  uid,
                                                               @Query("index") int accountIndex);

    /**
     * Reads the trading-lots chart. A null symbolType is dropped.
     */
    @GET("/api/v3/trade/chart/tradinglots")
    Observable<Response<TradeCountChartResponse>> getTradingLotsChart(@Query("uid") int  uid,
                                                               @Query("index") int accountIndex,
                                                               @Query("timeAt") int timeAt,
                                                               @Query("symbolType") String symbolType);

    /**
     * Reads the position-time chart.
     */
    @GET("/api/v3/trade/chart/position/time")
    Observable<Response<PositionTimeResponse>> getPositionTime(@Query("uid") int uid,
                                                               @Query("index") int accountIndex,
                                                               @Query("timeAt") int timeAt);
    /**
     * Reads the close-open profit chart.
     */
    @GET("/api/v3/trade/chart/close-open/profit")
    Observable<Response<TradeCloseOpenResponse>> getTradeCloseOpenProfit(@Query("uid") int  uid,
                                                                         @Query("index") int accountIndex,
                                                                         @Query("timeAt") int timeAt);
    /**
     * Reads the traded symbols. uid is in the path and index is a query.
     */
    @GET("/api/v3/trade/account/users/{uid}/symbols")
    Observable<Response<TradeSymbols>> getTradeSymbolsList(@Path("uid") int uid,
                                                           @Query("index") int accountIndex);
    /**
     * Reads the total profit chart.
     */
    @GET("/api/v3/trade/chart/total/profit")
    Observable<Response<UserShowProfitChartResponse>> getTotalProfitChart(@Query("uid") int  uid,
                                                               @Query("index") int accountIndex,
                                                               @Query("timeAt") int timeAt);
    /**
     * Reads the comparison chart for one sid.
     */
    @GET("/api/v3/trade/chart/subscribe/detail/profit")
    Observable<Response<ComparisionProfitResponse>> getComparisionChartProfit(@Query("sid") int   sid);

    /**
     * Reads the follower profit chart.
     */
    @GET("/api/v3/trade/chart/follower/profit")
    Observable<Response<FollowerSubscribeResponse>> getChartProfitFollower(@Query("uid") int  uid,
                                                                    @Query("index") int accountIndex,
                                                                    @Query("timeAt") int timeAt);

    /**
     * Pages subscribers. uid and index are separate path segments joined by a slash, not an
     * underscore. Null nickName, orderField or orderBy are dropped.
     */
    @GET("/api/v3/trade/subscription/show-list/{uid}/{index}")
    Observable<ResponsePage<SubscriberListResponse>> getSubscribeList(@Path("uid") int uid,
                                                                      @Path("index") int index,
                                                                      @Query("nickName") String nickName,
                                                                      @Query("filterType") int filterType,
                                                                      @Query("pageIndex") int pageIndex,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("orderField") String orderField,
                                                                      @Query("orderBy") String orderBy);

    /**
     * Saves a blog from a request body.
     */
    @POST("/api/v4/social/blog/save")
    Observable<Response<CommentSocial2Response>> sendBlog(@Body SendBlogRequest requestBody);

    /**
     * Reads a broker's trader rank.
     */
    @GET("/api/v3/trade/rank/broker")
    Observable<Response<BrandTraderRankResponse>> getBrokerTraderList(@Query("brokerId") int brokerId);

    /**
     * Reads the top-brand ranking. The brandId argument fills the uid path segment, and the
     * options map supplies the filters.
     */
    @GET("/api/v3/trade/rank/top-brand/{uid}")
    Observable<Response<RankPrimeResponse>> brokerRankPrime(@Path("uid") int brandId,
                                                                             @QueryMap Map<String, String> options);

    /**
     * Reads the rank condition config.
     */
    @GET("api/v3/trade/rank/condition/config")
    Observable<Response<ConditionConfigResponse>> getConditionConfig();

    /**
     * Searches brokers by keyword. simple and whitelist are ints that are always sent.
     */
    @GET("api/v3/trade/account/search-brokers")
    Observable<Response<SearchGroupResponse>> searchBrokers(@Query("keyword") String keyword,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("simple") int simple,
                                                            @Query("whitelist") int whitelist);

    /**
     * Reads the blog template as a single ItemsBean.
     */
    @GET("api/v4/social/trade-node/template")
    Observable<Response<SocialBlogListModel.ItemsBean>> getBlogTemplate();

    /**
     * Pins a trader in a brand ranking with a PUT body.
     */
    @PUT("api/v4/brand/top/trader")
    Observable<BaseResponse> brokerTopRank(@Body SetSignalTopRequest request);

    /**
     * Asks whether to translate, using a request body.
     */
    @POST("/api/v4/region/need/translate")
    Observable<Response<FlagResponse>> isTranslate(@Body BrandTranslateRequest requestBody );

    /**
     * Reads the broker label info. isMineBroker is always sent.
     */
    @GET("/api/v4/social/broker/user/labels")
    Observable<Response<BrandListResponse>>
    getBrokerInfoPop(@Query("isMineBroker") int isMineBroker);

    /**
     * Reads the best symbols as a List of strings.
     */
    @GET("api/v3/trade/rank/best/symbol")
    Observable<Response<List<String>>> getBestSymbol();

    /**
     * Reads the relation button state for a userId.
     */
    @GET("/api/v3/social/user/relations/with")
    Observable<Response<AttentionResponse>> attentionButton(@Query("userId") int userId);

    //              品牌介绍

    @POST("/api/v2/qrcode/link/new")
    Observable<Response<BrandShareQrCodeResponse>> getBrandQrCode(@Body BrandQrCodeBody requestBody);

    /**
     * Reads a brand intro. IsTranslate is an int that is always sent, and a null lang is dropped.
     */
    @GET("/api/v4/social/broker/info")
    Observable<Response<BrandIntroResponse>>
    getBrandIntro(@Query("BrokerId") int brokerId, @Query("IsTranslate") int isTranslate,
                  @Query("lang") String lang);

    /**
     * Reads a broker's network environment.
     */
    @GET("/api/v4/social/broker/netWork/{BrokerId}")
    Observable<Response<BrandEnvironmentResponse>>
    getNetworkEnvironment(@Path("BrokerId") int brokerId);

    /**
     * Saves a brand intro with POST on the same path that getBrandIntro reads with GET.
     */
    @POST("/api/v4/social/broker/info")
    Observable<Response<FlagResponse>> setBrandIntro(@Body BrandIntroRequest requestBody);

    /**
     * Reads a broker's spread for one ServerID.
     */
    @GET("/api/v4/social/broker/spread/{BrokerId}")
    Observable<Response<BrandSpreadResponse>>
    getBrokerSpread(@Path("BrokerId") int brokerId,@Query("ServerID") int serverId);

    /**
     * Reads the quote quality. From and To are boxed Longs, so null leaves either bound out of the
     * query.
     */
    @GET("/api/v4/brand/camel/quotes/quality")
    Observable<Response<QuotesQualityResponse>> getQuotesQuality(@Query("Account") String account,
                                                                 @Query("BrokerID") int brokerId,
                                                                 @Query("From") Long from,
                                                                 @Query("Symbol") String symbol,
                                                                 @Query("To") Long to);

    /**
     * Reads the spread history. TimeFrame and Limit are ints that are always sent, while the Long
     * bounds may be null.
     */
    @GET("/api/v4/brand/camel/spread/history")
    Observable<Response<SpreadHistoryResponse>> getSymbolSpread(@Query("Account") String account,
                                                                @Query("BrokerID") int brokerId,
                                                                @Query("From") Long from,
                                                                @Query("Symbol") String symbol,
                                                                @Query("TimeFrame") int timeFrame,
                                                                @Query("To") Long to,
                                                                @Query("Limit") int limit);

    /**
     * Reads the swap history. Here To comes before Symbol in the query.
     */
    @GET("/api/v4/brand/camel/swap/history")
    Observable<Response<SwapHistoryResponse>> getSymbolSwap(@Query("Account") String account,
                                                            @Query("BrokerID") int brokerId,
                                                            @Query("From") Long from,
                                                            @Query("To") Long to,
                                                            @Query("Symbol") String symbol);

    /**
     * POSTs with no parameters to get an upload token, so Retrofit sends an empty body.
     */
    @POST("/api/v4/social/upload/video/token")
    Observable<Response<GetAliTokenResponse>> getUploadVideoToken();

    /**
     * Pages the elite topic blogs. The value passed as minBlogId is sent as PageIndex.
     */
    @GET("/api/v4/social/blogs/topic/elite")
    Observable<Response<SocialFeedPageResponse>> getTopicBlogElite(@Query("topicId") int topicId,@Query("PageIndex") int minBlogId,@Query("PageSize") int pageSize);
    /**
     * Pages the new topic blogs. The value passed as minBlogId is sent as PageIndex.
     */
    @GET("/api/v4/social/blogs/topic/new")
    Observable<Response<SocialFeedPageResponse>> getTopicBlogNew(@Query("topicId") int topicId,@Query("PageIndex") int minBlogId,@Query("PageSize") int pageSize);
    /**
     * Pages the hot topic blogs. The value passed as minBlogId is sent as PageIndex.
     */
    @GET("/api/v4/social/blogs/topic/hot")
    Observable<Response<SocialFeedPageResponse>> getTopicBlogHot(@Query("topicId") int topicId,@Query("PageIndex") int minBlogId,@Query("PageSize") int pageSize);

    /**
     * Reads the traded symbols of an account in a time window. userId and accountIndex are
     * separate path segments.
     */
    @GET("api/v4/trade/symbol/{userId}/{accountIndex}")
    Observable<Response<SocialRecordSymbolModel>> getRecordSymbol(@Path("userId") int useId,@Path("accountIndex") int accountIndex,@Query("StartTime") long StartTime,@Query("EndTime") long EndTime);

    /**
     * Pages the blogs of a symbol filtered by Type.
     */
    @GET("/api/v4/social/blogs/new-symbol")
    Observable<Response<SocialFeedPageResponse>> getSymbolBlog(@Query("Symbol") String symbol,@Query("Type") int type,@Query("PageIndex") int PageIndex,@Query("PageSize") int PageSize);

    /**
     * Searches everything by one keyword.
     */
    @GET("api/v1-app/social2/search/all")
    Observable<Response<GlobalSearchResultInfoModel>> globalInfoSearch(@Query("keyword") String Keyword);

    /**
     * Pages users matching a key.
     */
    @GET("api/v1-app/social2/blog/user/search")
    Observable<Response<SearchUserBykeyWordResponse>> searchUserByKeyWord(@Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("key") String key);

    /**
     * Reads every trader broker.
     */
    @GET("api/v3/trade/rank/all/trader-brokers")
    Observable<Response<GetAllBrokerResponse>> getAllTraderBroker();

    /**
     * Pages the bill orders of one subscription id for the caller's account index.
     */
    @GET("api/v2/strategy/subscription/detail/orders/{myAccountIndex}")
    Observable<ResponsePage<SubscriptionDetailBillModel>>
    getAccountSubscriptionOrders(@Path("myAccountIndex") int myAccountIndex,
                                 @Query("pageSize") int pageSize,
                                 @Query("pageIndex") int pageIndex,
                                 @Query("id") int id);

    /**
     * Reads the common notice.
     */
    @GET("api/v1-app/common/notice")
    Observable<Response<RemindNewsModel>> getNotice();

    /**
     * 获取品牌图片
     */
    @POST("/api/v4/social/label/image")
    Observable<Response<UploadBrandImageResponse>> uploadAvatar(@Body UploadBrandImageRequest requestBody);

    /**
     * Overloads uploadAvatar with a different body type and uses PUT on another path. Java picks
     * the endpoint from the argument's type.
     */
    @PUT("/api/v4/account/user/image")
    Observable<Response<UploadBrandImageResponse>> uploadAvatar(@Body UploadBrokerImgRequest requestBody);

    /**
     * 请求用户头像
     *
     */

    @POST("api/v1-app/file/avatar")
    Observable<Response<AvatarUploadResponse>> avatarUpload(@Body RequestBody requestBody);


        //----------------------------------------------------------------------------------

    @POST("api/v1-app/auth/captcha/verify")
         Observable<Response<FlagResponse>> verifyCaptcha(@Body Captcha captcha);

    /**
     * Overloads getUserInfo with int uid and int index and calls a different endpoint. Passing
     * ints or strings therefore selects a different request.
     */
    @GET("/api/v3/trade/users/{uid}/info")
    Observable<Response<UserInfoResponse>> getUserInfo(@Path("uid") int uid, @Query("index") int index);

    /**
     * Asks about an app update for version, pkg and channel.
     */
    @GET("api/v1-app/push/update/version")
    Observable<Response<UpdateVersionModel>> updateAppVersion(@Query("version") String version,
                                                              @Query("pkg") String pkg,
                                                              @Query("channel") String channel);

    /**
     * Registers a device token from a body.
     */
    @POST("api/v1-app/account/reg/device/token")
    Observable<BaseResponse> regDeviceToken(@Body RegDeviceTokenRequest request);

    /**
     * Cancels a device token with the same body type as regDeviceToken.
     */
    @POST("api/v1-app/account/cancel/device/token")
    Observable<BaseResponse> cancelDeviceToken(@Body RegDeviceTokenRequest request);

    /**
     * Uploads the app logs with the whole map serialized as one body.
     */
    @POST("/api/v2/tools/app/log")
    Observable<Response> uploadAppLog(@Body Map<String, List<FMLogData>> logs);

    /**
     * Reads a broker's detail by userId.
     */
    @GET("api/v1-app/account/broker/detail")
    Observable<Response<BrokerDetailResponse>> getBrokerDetail(@Query("userId") int
                                                                                       userId);

    /**
     * Reads the members of orgId into ResponseList.
     */
    @GET("api/v1-app/account/broker/member")
    Observable<ResponseList<BrokerMemberResponse>> getBrokerMember(@Query("orgId") int orgId);

    /**
     * Reads a broker's rules by the id in the path.
     */
    @GET("api/v1-app/account/broker/rules/{brokerId}")
    Observable<Response<BrokerProcessRulerBean>> getBrokerProcessRules(@Path("brokerId") int brokerId);

    /**
     * Reads the open-account address for a broker. All three ints are always sent.
     */
    @GET("api/v1-app/account/upgrade/investor")
    Observable<Response<OpenAccountUrlBean>> getOpenAccountUrl(@Query("brokerId") int brokerId,
                                                               @Query("accountType") int accountType,
                                                               @Query("upType") int upType);

    /**
     * Reads the member information of the caller.
     */
    @GET("api/v1-app/account/user/member/information")
    Observable<Response<FollowStarModel>> getFollowStarInfo();

    /**
     * Reads the deposit content of a broker.
     */
    @GET("api/v1-app/other/{brokerId}/deposit")
    Observable<Response<DepositModel>> getDepositContent(@Path("brokerId") int brokerId);

    /**
     * Pages brokers by name.
     */
    @GET("api/v1-app/trade/brokers/new/4klist/all")
    Observable<Response<SearchBrokerListResponse>> searchBrokerList(@Query("brokerName") String brokerName,
                                                                    @Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize);

    /**
     * Reports a chat target. toUserId and groupId are form fields, and a null one is omitted.
     */
    @FormUrlEncoded
    @POST("api/v1-app/im/report/chat")
    Observable<Response<FlagResponse> > reportChatTarget(@Field("toUserId") String
                                            toUserId, @Field("groupId") String
                                                        groupId);

    /**
     * Reads the area name from pop/detail.
     */
    @GET("api/v1-app/common/pop/detail")
    Observable<Response<AreaNameBean>>
    getAreaName();

    /**
     * Cancels a subscription. The body comes first and the buyer's index is in the path.
     */
    @POST("api/v2/strategy/subscription/cancel/{buyerAccountIndex}")
    Observable<Response<ResultOnlyModel>> cancelSubscribe(@Body SubscribeCancelRequest
                                                       subscribeCancelRequest,@Path("buyerAccountIndex") int buyerAccountIndex);

    /**
     * Requests a refund, with the buyer's index in the path and the request as the body.
     */
    @POST("api/v2/strategy/refund/{buyerAccountIndex}")
    Observable<Response<ResultOnlyModel>> refund(@Path("buyerAccountIndex") int buyerAccountIndex, @Body
            SubscribeRefundRequest subscribeRefundRequest);

    /**
     * Reads brand data by userId.
     */
    @GET("api/v4/brand/overview")
    Observable<Response<BrokerBrandTopModel>> getBrandDataById(@Query("userId") int userId);


    /**
     * Reads a brand's activities by an int id.
     */
    @GET("api/v4/brand/activity/{id}")
    Observable<Response<BrandActivityResponse>> getBrandActivities(@Path("id") int id);

    /**
     * Reads an activity's detail by a string id.
     */
    @GET("api/v4/brand/activity/detail/{id}")
    Observable<Response<BrandActivityDetailResponse>> getBrandActivitiesDetail(@Path("id") String id);

    /**
     * Applies to an activity, with the id in the path and the request as the body.
     */
    @POST("api/v4/brand/activity/apply/{id}")
    Observable<Response> applyActivity(@Path("id") String id, @Body
            ApplyRequest applyRequest);

    /**
     * Reads the vcode message.
     */
    @GET("api/v1-app/common/vcode")
    Observable<Response<SimpleResponseMessage>> getVcode();

    //-------------------------------------佣金--------------------------
    @POST("api/v1-app/trade/commission/application")
    Observable<Response<ServiceFeeApplyResponse>> applyCommission(@Body ServiceFeeApplyRequest request);

    /**
     * Pages the commission applications, sorted by pageField and pageSort.
     */
    @GET("api/v1-app/trade/commission/application/histories")
    Observable<ResponsePageCommon<ServiceFeeModel>> getCommissionApplyHistories(@Query("pageIndex") int pageIndex,
                                                                                @Query("pageSize") int pageSize,
                                                                                @Query("pageField") String pageField,
                                                                                @Query("pageSort") String pageSort);

    /**
     * Reads the commission summary with no account index.
     */
    @GET("api/v1-app/trade/commission-summary")
    Observable<Response<CommissionSummary>> getCommissionSummary();

    /**
     * Adds accountIndex to the commission summary request.
     */
    @GET("api/v1-app/trade/commission-summary")
    Observable<Response<CommissionSummary>> getCommissionSummary(@Query("accountIndex") int accountIndex);

    /**
     * Pages the commission details using the same sort keys as the histories call.
     */
    @GET("api/v1-app/trade/commissions/detail")
    Observable<ResponsePageCommon<ServiceFeeAccountInfoModelV2>> getCommissionsDetail(@Query("pageIndex") int pageIndex,
                                                                                      @Query("pageSize") int pageSize,
                                                                                      @Query("pageField") String pageField,
                                                                                      @Query("pageSort") String pageSort);

    //-------------------------------------风控--------------------------
    @GET("api/v1-app/trade/global/riskcontrol")
    Observable<Response<GlobalRiskControlResponse>> getGlobalRiskControl();

    /**
     * Writes the global risk control with PUT on the same path getGlobalRiskControl reads.
     */
    @PUT("api/v1-app/trade/global/riskcontrol")
    Observable<Response<GlobalRiskControlResponse>> setGlobalRiskControl(@Body GlobalRiskControlRequest request);

    /**
     * Reads one account's risk control by accountIndex.
     */
    @GET("api/v1-app/risk/control")
    Observable<Response<AccountRiskControlSettingModel>> getRiskControlForAccount(@Query("accountIndex") int accountIndex);

    /**
     * Writes one account's risk control with PUT on the same path.
     */
    @PUT("api/v1-app/risk/control")
    Observable<Response<SetRiskControlForAccountModel>> setRiskControlForAccount(@Body RiskSettingRequest request);

    /**
     * Reads the risk control for a trader. traderId is a string path segment and accountIndex is a
     * query.
     */
    @GET("api/v1-app/risk/controls/{traderId}")
    Observable<Response<RiskControlSettingModel>> getRiskControlForTrader(@Path("traderId") String traderId,
                                                                          @Query("accountIndex") int accountIndex);

    /**
     * Sets the reverse-follow flag per trader with form fields on a PUT.
     */
    @FormUrlEncoded
    @PUT("api/v1-app/risk/controls/{traderId}/symbols")
    Observable<BaseResponse> setRiskControlForTraderFollowType(@Path("traderId") String traderId,
                                                               @Field("accountIndex") int accountIndex,
                                                               @Field("reverseFollowFlag") String reverseFollowFlag);

    //-------------------------------feeds-----------------------------------------

    /**
     * Feeds below share paging by PageIndex and PageSize; LastBlogId is the last blog of the
     * previous page, 0 for the first.
     */
    @GET("api/v4/social/feed/hot")
    Observable<Response<SocialRecommendFeedResponse>> getSocialHotFeed(@Query("LastBlogId") int lastBlogId,
                                                                       @Query("PageIndex") int pageIndex,
                                                                       @Query("PageSize") int pageSize);

    /**
     * Adds MinBlogId to the new feed. It is declared long, while LastBlogId is an int.
     */
    @GET("api/v4/social/feed/new")
    Observable<Response<SocialRecommendFeedResponse>> getSocialNewFeed(@Query("LastBlogId") int lastBlogId,
                                                                       @Query("PageIndex") int pageIndex,
                                                                       @Query("PageSize") int pageSize,
                                                                       @Query("MinBlogId") long minBlogId);

    /**
     * Reads the recommend feed, with no parameters.
     */
    @GET("api/v4/social/feed/recommend")
    Observable<Response<SocialRecommendFeedResponse>> getSocialRecommendFeed();

    /**
     * Pages the attention feed with LastBlogId.
     */
    @GET("api/v4/social/feed/attention")
    Observable<Response<SocialRecommendFeedResponse>> getAttentionBlogList(@Query("LastBlogId") int lastBlogId,
                                                                           @Query("PageIndex") int pageIndex,
                                                                           @Query("PageSize") int pageSize);

    /**
     * Pages the caller's own blogs without LastBlogId.
     */
    @GET("api/v4/social/feed/mine")
    Observable<Response<SocialRecommendFeedResponse>> getNewMyBlogs(@Query("PageIndex") int pageIndex,
                                                                    @Query("PageSize") int pageSize);

    /**
     * Pages the caller's collections without LastBlogId.
     */
    @GET("api/v4/social/feed/collect")
    Observable<Response<SocialRecommendFeedResponse>> getNewMyCollect(@Query("PageIndex") int pageIndex,
                                                                      @Query("PageSize") int pageSize);

    /**
     * Searches the feed by KeyWord after LastBlogId.
     */
    @GET("api/v4/social/feed/search")
    Observable<Response<SocialRecommendFeedResponse>> searchBlogByKeyWord2(@Query("LastBlogId") int lastBlogId,
                                                                          @Query("PageIndex") int pageIndex,
                                                                          @Query("PageSize") int pageSize,
                                                                          @Query("KeyWord") String keyWord);

    /**
     * Pages a topic's feed after LastBlogId, with TopicId between the two ids and the paging keys.
     */
    @GET("api/v4/social/feed/topic")
    Observable<Response<SocialRecommendFeedResponse>> getNewTopicGatherBlog(@Query("LastBlogId") int lastBlogId,
                                                                           @Query("TopicId") int topicId,
                                                                           @Query("PageIndex") int pageIndex,
                                                                           @Query("PageSize") int pageSize);

    /**
     * Pages a topic's newest feed without LastBlogId.
     */
    @GET("api/v4/social/feed/topic/new")
    Observable<Response<SocialRecommendFeedResponse>> getSocialNewFeedByTopic(@Query("TopicId") int topicId,
                                                                             @Query("PageIndex") int pageIndex,
                                                                             @Query("PageSize") int pageSize);

    /**
     * Pages a topic's hot feed without LastBlogId.
     */
    @GET("api/v4/social/feed/topic/hot")
    Observable<Response<SocialRecommendFeedResponse>> getSocialHotFeedByTopic(@Query("TopicId") int topicId,
                                                                             @Query("PageIndex") int pageIndex,
                                                                             @Query("PageSize") int pageSize);

    /**
     * Pages a topic's elite feed without LastBlogId.
     */
    @GET("api/v4/social/feed/topic/elite")
    Observable<Response<SocialRecommendFeedResponse>> getSocialEliteFeedByTopic(@Query("TopicId") int topicId,
                                                                               @Query("PageIndex") int pageIndex,
                                                                               @Query("PageSize") int pageSize);

    /**
     * Pages a symbol's feed. Type is always sent.
     */
    @GET("api/v4/social/feed/symbol")
    Observable<Response<SocialRecommendFeedResponse>> getNewBlogBySymbol(@Query("Symbol") String symbol,
                                                                        @Query("PageIndex") int pageIndex,
                                                                        @Query("PageSize") int pageSize,
                                                                        @Query("Type") int type);

    /**
     * Comments on a broker, as getUserComment without a user.
     */
    @GET("api/v4/social/broker/comment")
    Observable<Response<SocialBlogListModel>> getBrokerComment(@Query("UserType") int userType,
                                                               @Query("BrokerId") int brokerId,
                                                               @Query("PageIndex") int pageIndex,
                                                               @Query("PageSize") int pageSize);

    /**
     * Pages a user's complex feed after LastDynamicsId, taking the same arguments as the
     * four-argument getUserComment.
     */
    @GET("api/v4/social/user/complex")
    Observable<Response<BlogCommentResponse>> getUserComplex(@Query("UserId") int userId,
                                                             @Query("PageIndex") int pageIndex,
                                                             @Query("PageSize") int pageSize,
                                                             @Query("LastDynamicsId") int lastDynamicsId);

    /**
     * Reads the recommended users.
     */
    @GET("api/v4/social/recommend/users")
    Observable<Response<SocialRecommendUser>> getRecommendUsers();

    /**
     * Reads the rights on blogs for the userId in the path.
     */
    @GET("api/v4/social/blog/rights/{userId}")
    Observable<Response<RightsListOnBlogResponse>> getRightsListOnBlog(@Path("userId") int userId);

    //-------------------------------accounts and MAM-----------------------------------------

    @GET("api/v2/trade/account/{userId}/{accountIndex}/rating")
    Observable<Response<GetAccountRatingResponse>> getAccountRating(@Path("userId") String userId,
                                                                    @Path("accountIndex") String accountIndex);

    /**
     * Reads the unbind snaplist for one mt4ServerId.
     */
    @GET("api/v2/trade/account/unbind/snaplist")
    Observable<Response<UnbindSnaplistResponse>> getUnbindSnapList(@Query("mt4ServerId") int mt4ServerId);

    /**
     * Reads one snaplist entry by its string id.
     */
    @GET("api/v2/trade/account/unbind/snaplist/{id}")
    Observable<Response<UnbindSnaplistDetailResponse>> getUnbindSnapListDetail(@Path("id") String id);

    /**
     * Reads the bound list into the same type as the unbind snaplist.
     */
    @GET("api/v2/trade/account/bound/list")
    Observable<Response<UnbindSnaplistResponse>> getBoundList(@Query("mt4Account") String mt4Account,
                                                              @Query("brokerId") int brokerId);

    /**
     * Posts a bind error flag with SetBindFlagModel.
     */
    @POST("api/v1-app/user/bind/error-flag")
    Observable<BaseResponse> setBindErrorFlag(@Body SetBindFlagModel model);

    /**
     * Posts the strategy flag with the same body type.
     */
    @POST("api/v1-app/user/bind/strategy-flag")
    Observable<BaseResponse> setTradingStrategyFlag(@Body SetBindFlagModel model);

    /**
     * Reads a MAM product chart. productId is a long in the path.
     */
    @GET("api/v1-app/mam/product/{productId}/chart")
    Observable<Response<MamProductChart>> getMamProductChart(@Path("productId") long productId,
                                                             @Query("chartType") String chartType);

    /**
     * Reads a product's daily chart.
     */
    @GET("api/v1-app/mam/product/{productId}/daily")
    Observable<Response<MamProductDaily>> getMamProductDailyChart(@Path("productId") long productId);

    /**
     * Reads the account daily chart into the same MamProductDaily type.
     */
    @GET("api/v1-app/mam/account/daily")
    Observable<Response<MamProductDaily>> getMamAccountProductDailyChart();

    /**
     * Reads a product's detail as the same MamProductInfo used in the product lists.
     */
    @GET("api/v1-app/mam/product/{productId}")
    Observable<Response<MamProductInfo>> getMamProductDetail(@Path("productId") long productId);

    /**
     * Reads a trader's MAM summary for a type. This is a different path and return type from
     * getSummaryOfTrader.
     */
    @GET("api/v1-app/mam/trader/{traderId}/summary")
    Observable<Response<TraderSummary>> getMamSummaryOfTrader(@Path("traderId") int traderId,
                                                              @Query("type") int type);

    /**
     * Pages a product's orders by a lastId cursor. isHistory is sent as true or false, and a null
     * sort or sortField is dropped.
     */
    @GET("api/v1-app/mam/product/{productId}/orders")
    Observable<Response<MamOrderInfo>> getMamOrders(@Path("productId") long productId,
                                                    @Query("isHistory") boolean isHistory,
                                                    @Query("orderState") int orderState,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("lastId") int lastId,
                                                    @Query("sort") String sort,
                                                    @Query("sortField") String sortField);

    //-------------------------------risk control-----------------------------------------

    @PUT("api/v1-app/risk/control/global")
    Observable<BaseResponse> setRiskControl(@Body RiskSettingModel model);

    /**
     * traderKey joins the trader and the follower's account.
     */
    @PUT("api/v1-app/risk/controls/{traderKey}")
    Observable<BaseResponse> setRiskControlForTrader(@Path("traderKey") String traderKey,
                                                     @Body TraderRiskSettingsModel.SendTraderRiskSettingModel model);

    /**
     * Sets the symbol risk control for a traderKey with PUT, sending the nested SendRiskSymbol as
     * the body.
     */
    @PUT("api/v1-app/risk/controls/{traderKey}/symbol")
    Observable<BaseResponse> setRiskControlForSymbol(@Path("traderKey") String traderKey,
                                                     @Body RiskSymbol.SendRiskSymbol symbol);

    //-------------------------------payment-----------------------------------------

    /**
     * Server check of a Google Play purchase; only success is read.
     */
    @POST("api/v1-app/pay/google/verify")
    Observable<Response<Object>> verifyGooglePay(@Body GoogleVefiryRequest request);

    /**
     * Equity-protection record of one account.
     */
    @GET("api/v1-app/trade/settings/{userId}_{accountIndex}/protected/record")
    Observable<Response<ProtectRecordResponse>> getProtectRecord(@Path("userId") String userId,
                                                                 @Path("accountIndex") String accountIndex);

    /**
     * A broker's information.
     */
    @GET("api/v1-app/trade/brokers/{brokerId}")
    Observable<Response<GetBrokerInfoResponse>> getBrokerInfoByBrokerId(@Path("brokerId") String brokerId);

    /**
     * The trading accounts a user has bound.
     */
    @GET("api/v2/trade/account/{userId}/list")
    Observable<Response<GetAccountsOfUser>> getAccountsOfUser(@Path("userId") int userId);

    /**
     * Comments of one user on a broker, as getBrokerComment with the user.
     */
    @GET("api/v4/social/broker/user/comment")
    Observable<Response<SocialBlogListModel>> getUserComment(@Query("UserType") int userType,
                                                             @Query("BrokerId") int brokerId,
                                                             @Query("PageIndex") int pageIndex,
                                                             @Query("PageSize") int pageSize,
                                                             @Query("ObservedUserId") int userId);

    /** Comments the signed-in user wrote, newest first. */
    @GET("api/v1-app/social2/me/comments/sent")
    Observable<ResponsePage2<MicroBlogModelSocial2.CommentInfoBean>> getCommentFromMe(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /** Comments on the signed-in user's posts and replies to their comments, newest first. */
    @GET("api/v1-app/social2/me/comments/received")
    Observable<ResponsePage2<MicroBlogModelSocial2.CommentInfoBean>> getCommentToMe(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /** Posts and comments that mention the signed-in user, newest first (a post's mention comes as a comment row holding the post). */
    @GET("api/v1-app/social2/me/mentions")
    Observable<ResponsePage2<MicroBlogModelSocial2.CommentInfoBean>> getAtMeComment(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /** A post with its counts and the signed-in user's praise, collect and follow state. */
    @GET("api/v1-app/social2/blog/{id}/detail")
    Observable<Response<MicroBlogModelSocial2>> getBlogDetail(@Path("id") int id);

    /** A post's comments, oldest first. */
    @GET("api/v1-app/social2/blog/{id}/comments")
    Observable<ResponsePage2<MicroBlogModelSocial2.CommentInfoBean>> getCommentList(@Path("id") int blogId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);
}
