/*
 * Holds a brand's profile as plain data, with no computation or checks in any of its classes. The
 * top level has story fields, three file and area lists, an Including flag and one
 * DetailsInfoBean. That bean carries company and contact details and a list of SupervisionBean
 * entries. Every getter returns its field unchanged and every setter overwrites it, so the object
 * graph is filled field by field and read back the same way. No field has an initializer, so until
 * set, references read as null, int fields as 0 and the boolean as false.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * The capitalised field names differ from the property names the getters imply (getBrandInfo
 * suggests brandInfo), so anything that maps this object by field name depends on these exact
 * spellings, while bean-style access goes through the getters.
 */
public class BrandBriefModel {

    /**
     * Held by reference and null until setBrandInfo is called, so code that reads into the
     * details, such as getBrandInfo().getBrandName(), must check it first.
     */
    private DetailsInfoBean BrandInfo;
    private String BrandStoryTitle;
    private String BrandStoryFile;
    private String BrandInfoId;
    /**
     * IDFiles, JobFiles and ServiceArea are stored and returned as the same List object passed in,
     * with no copy, so later changes to a caller's list show through this model and the other way
     * round.
     */
    private List<String> IDFiles;
    private List<String> JobFiles;
    private List<String> ServiceArea;
    /**
     * A primitive boolean, so a value that was never set cannot be told apart from false.
     */
    private boolean Including;

    public DetailsInfoBean getBrandInfo() {
        return BrandInfo;
    }

    /**
     * The parameter starts in lower case, so the bare name on the left resolves to the field;
     * setters that reuse the capitalised name, like setIDFiles, need this. to avoid assigning the
     * parameter to itself.
     */
    public void setBrandInfo(DetailsInfoBean brandInfo) {
        BrandInfo = brandInfo;
    }

    public String getBrandStoryTitle() {
        return BrandStoryTitle;
    }

    public void setBrandStoryTitle(String brandStoryTitle) {
        BrandStoryTitle = brandStoryTitle;
    }

    public String getBrandStoryFile() {
        return BrandStoryFile;
    }

    public void setBrandStoryFile(String brandStoryFile) {
        BrandStoryFile = brandStoryFile;
    }

    public String getBrandInfoId() {
        return BrandInfoId;
    }

    public void setBrandInfoId(String brandInfoId) {
        BrandInfoId = brandInfoId;
    }

    public List<String> getIDFiles() {
        return IDFiles;
    }

    public void setIDFiles(List<String> IDFiles) {
        this.IDFiles = IDFiles;
    }

    public List<String> getJobFiles() {
        return JobFiles;
    }

    public void setJobFiles(List<String> JobFiles) {
        this.JobFiles = JobFiles;
    }

    public List<String> getServiceArea() {
        return ServiceArea;
    }

    public void setServiceArea(List<String> ServiceArea) {
        this.ServiceArea = ServiceArea;
    }

    public boolean isIncluding() {
        return Including;
    }

    public void setIncluding(boolean Including) {
        this.Including = Including;
    }

    /**
     * Declared static, so it can be created on its own as new BrandBriefModel.DetailsInfoBean()
     * without an enclosing BrandBriefModel.
     */
    public static class DetailsInfoBean {

        /**
         * AgencyPeople and BrandType are int primitives, so they read as 0 when unset and can
         * never be null.
         */
        private int AgencyPeople;
        private String BrandName;
        /**
         * BrandType and BrandTypeName are stored separately; nothing here keeps the number and the
         * name in step, so setting one leaves the other as it was.
         */
        private int BrandType;
        private String RegisterCountry;
        private String CompanyFullName;
        private String CompanyAddress;
        //平台软件
        private String PlatformSoftware;
        //U_工作电话
        private String OtherPhone;
        //U_工作电话区号
        private String OtherPhoneAreaCode;
        //U_工作电话分机号
        private String OtherPhoneExt;

        private String BrandTypeName;
        private String BusinessModel;
        //平台服务器
        private String PlatformServer;
        //U_联系电话 区号
        private String PhoneAreaCode;
        //U_联系电话
        private String Phone;
        //U_联系邮箱
        private String Email;
        /**
         * CompanyEmail, Email and ContactEmail are three independent fields; no getter falls back
         * from one to another when a value is null or empty.
         */
        private String CompanyEmail;
        private String CompanyWebsite;
        //U_成立时间
        private String CompanyCreateTimeValue;
        /**
         * MinDeposit and MaxLever are kept as Strings, so any comparison or arithmetic needs the
         * caller to parse them and handle null or text that does not parse.
         */
        private String MinDeposit;
        private String MaxLever;
        private String SimpleDesc;
        private String UserId;
        //U_联系电话 联系邮箱
        private String ContactEmail;
        private String SpreadType;
        /**
         * Each element pairs one supervision name with its own file list; the list itself is null
         * until set, and an empty list is stored as is.
         */
        private List<SupervisionBean> SupervisionItems;

        public int getAgencyPeople() {
            return AgencyPeople;
        }

        public void setAgencyPeople(int AgencyPeople) {
            this.AgencyPeople = AgencyPeople;
        }

        public String getSpreadType() {
            return SpreadType;
        }

        public void setSpreadType(String SpreadType) {
            this.SpreadType = SpreadType;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getCompanyFullName() {
            return CompanyFullName;
        }

        public void setCompanyFullName(String CompanyFullName) {
            this.CompanyFullName = CompanyFullName;
        }

        public String getRegisterCountry() {
            return RegisterCountry;
        }

        public void setRegisterCountry(String registerCountry) {
            RegisterCountry = registerCountry;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public String getOtherPhone() {
            return OtherPhone;
        }

        public void setOtherPhone(String OtherPhone) {
            this.OtherPhone = OtherPhone;
        }

        public String getOtherPhoneAreaCode() {
            return OtherPhoneAreaCode;
        }

        public void setOtherPhoneAreaCode(String OtherPhoneAreaCode) {
            this.OtherPhoneAreaCode = OtherPhoneAreaCode;
        }

        public String getPhoneAreaCode() {
            return PhoneAreaCode;
        }

        public void setPhoneAreaCode(String PhoneAreaCode) {
            this.PhoneAreaCode = PhoneAreaCode;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public int getBrandType() {
            return BrandType;
        }

        public void setBrandType(int BrandType) {
            this.BrandType = BrandType;
        }

        public String getBrandTypeName() {
            return BrandTypeName;
        }

        public void setBrandTypeName(String BrandTypeName) {
            this.BrandTypeName = BrandTypeName;
        }

        public String getBusinessModel() {
            return BusinessModel;
        }

        public void setBusinessModel(String BusinessModel) {
            this.BusinessModel = BusinessModel;
        }

        public String getPlatformSoftware() {
            return PlatformSoftware;
        }

        public void setPlatformSoftware(String PlatformSoftware) {
            this.PlatformSoftware = PlatformSoftware;
        }

        public String getCompanyEmail() {
            return CompanyEmail;
        }

        public void setCompanyEmail(String CompanyEmail) {
            this.CompanyEmail = CompanyEmail;
        }

        public String getPlatformServer() {
            return PlatformServer;
        }

        public void setPlatformServer(String PlatformServer) {
            this.PlatformServer = PlatformServer;
        }

        public String getCompanyWebsite() {
            return CompanyWebsite;
        }

        public void setCompanyWebsite(String CompanyWebsite) {
            this.CompanyWebsite = CompanyWebsite;
        }

        public String getCompanyCreateTimeValue() {
            return CompanyCreateTimeValue;
        }

        public void setCompanyCreateTimeValue(String CompanyCreateTimeValue) {
            this.CompanyCreateTimeValue = CompanyCreateTimeValue;
        }

        public String getMinDeposit() {
            return MinDeposit;
        }

        public void setMinDeposit(String MinDeposit) {
            this.MinDeposit = MinDeposit;
        }

        public String getMaxLever() {
            return MaxLever;
        }

        public void setMaxLever(String MaxLever) {
            this.MaxLever = MaxLever;
        }

        public String getSimpleDesc() {
            return SimpleDesc;
        }

        public void setSimpleDesc(String SimpleDesc) {
            this.SimpleDesc = SimpleDesc;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public List<SupervisionBean> getSupervisionItems() {
            return SupervisionItems;
        }

        /**
         * The incoming list is kept by reference, so adding to it afterwards also changes what
         * getSupervisionItems returns.
         */
        public void setSupervisionItems(List<SupervisionBean> supervisionItems) {
            SupervisionItems = supervisionItems;
        }

        public String getOtherPhoneExt() {
            return OtherPhoneExt;
        }

        public void setOtherPhoneExt(String otherPhoneExt) {
            OtherPhoneExt = otherPhoneExt;
        }

        public String getContactEmail() {
            return ContactEmail;
        }

        public void setContactEmail(String contactEmail) {
            ContactEmail = contactEmail;
        }
    }

    /**
     * Declared on the outer class rather than inside DetailsInfoBean, yet in this file only
     * DetailsInfoBean's SupervisionItems refers to it.
     */
    public static class SupervisionBean {

        private String SupervisionName;
        /**
         * Like the other lists, it is null until set and is returned as the same object that was
         * stored.
         */
        private List<String> FCAFiles;

        public String getSupervisionName() {
            return SupervisionName;
        }

        public void setSupervisionName(String SupervisionName) {
            this.SupervisionName = SupervisionName;
        }

        public List<String> getFCAFiles() {
            return FCAFiles;
        }

        public void setFCAFiles(List<String> FCAFiles) {
            this.FCAFiles = FCAFiles;
        }
    }
}
