/*
 * Mutable record of many scalar attributes plus lists of stream and record entries, extending
 * BaseEntity. Snake_case fields map one-to-one to accessors of the same spelling, such as
 * getEnd_time, and hold times, integer flags, labels and lists. Two nested static classes describe
 * list elements: StreamsBean for streams and RecordsBean for records. No method validates or
 * converts values; a list passed to a setter is the same object its getter returns, and unset
 * lists read as null.
 */
package com.sina.lottery.gai.digital.entity;

import com.sina.lottery.gai.base.entity.BaseEntity;

import java.util.List;

/**
 * Times at this level are long, while the nested classes use int or String for fields of the same
 * name, so values do not move between them without conversion.
 */
public class VideoInfoEntity extends BaseEntity {

    /**
     * end_time and start_time default to 0 when never set; nothing here checks that start_time
     * comes before end_time.
     */
    private long end_time;
    /**
     * Flag-like fields such as is_charge, is_hot, is_review, ip_limit, drm, holovideo, multi_scene
     * and sports_real are plain ints, not booleans; nothing here limits them to 0 and 1, so
     * callers must agree on the values themselves.
     */
    private int is_charge;
    private String title;
    private int channel_id;
    private String application_logo;
    private int program_id;
    private int category_id;
    private String media_tag;
    private int ip_limit;
    private int is_hot;
    private String ratio;
    private long start_time;
    private String short_title;
    private String description;
    private int is_review;
    private int multi_scene;
    private int drm;
    private int holovideo;
    private int fake_live_type;
    private String application_name;
    private String image;
    private int sports_real;
    /**
     * status is a free String here, while ProductionResultEntity keeps a boolean status; neither
     * maps to the other.
     */
    private String status;
    private int application_id;
    private String live_tag;
    /**
     * creator and scenes have an unknown element type, so readers must cast each element, and the
     * setters accept a list of any type.
     */
    private List<?> creator;
    private List<?> scenes;
    /**
     * prevue holds strings; its setter takes the list as given, null included.
     */
    private List<String> prevue;
    /**
     * streams and records hold the nested types below; they are null until set, so iterating
     * without a check throws NullPointerException.
     */
    private List<StreamsBean> streams;
    private List<RecordsBean> records;
    /**
     * Stored as a String; nothing compares it with the live_system of any stream or record.
     */
    private String default_live_system;
    /**
     * The two booleans are set separately, so both may be true or both false, and neither is
     * derived from the streams list.
     */
    private boolean has_audio_only_stream;
    private boolean has_video_stream;

    private int sports_id;

    /**
     * Comparing server_time with start_time or end_time is left to callers, since no method here
     * does so.
     */
    private long server_time;

    /**
     * Accessor names repeat the field spelling with underscores, e.g. getServer_time for
     * server_time; renaming a field without its accessors breaks the pairing.
     */
    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public int getApplication_id() {
        return application_id;
    }

    public void setApplication_id(int application_id) {
        this.application_id = application_id;
    }

    public String getApplication_logo() {
        return application_logo;
    }

    public void setApplication_logo(String application_logo) {
        this.application_logo = application_logo;
    }

    public String getApplication_name() {
        return application_name;
    }

    public void setApplication_name(String application_name) {
        this.application_name = application_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getDefault_live_system() {
        return default_live_system;
    }

    public void setDefault_live_system(String default_live_system) {
        this.default_live_system = default_live_system;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDrm() {
        return drm;
    }

    public void setDrm(int drm) {
        this.drm = drm;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    /**
     * Boolean getters put the is prefix on the full field name, giving isHas_audio_only_stream.
     */
    public boolean isHas_audio_only_stream() {
        return has_audio_only_stream;
    }

    public void setHas_audio_only_stream(boolean has_audio_only_stream) {
        this.has_audio_only_stream = has_audio_only_stream;
    }

    public boolean isHas_video_stream() {
        return has_video_stream;
    }

    public void setHas_video_stream(boolean has_video_stream) {
        this.has_video_stream = has_video_stream;
    }

    public int getHolovideo() {
        return holovideo;
    }

    public void setHolovideo(int holovideo) {
        this.holovideo = holovideo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIp_limit() {
        return ip_limit;
    }

    public void setIp_limit(int ip_limit) {
        this.ip_limit = ip_limit;
    }

    public int getIs_charge() {
        return is_charge;
    }

    public void setIs_charge(int is_charge) {
        this.is_charge = is_charge;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_review() {
        return is_review;
    }

    public void setIs_review(int is_review) {
        this.is_review = is_review;
    }

    public String getMedia_tag() {
        return media_tag;
    }

    public void setMedia_tag(String media_tag) {
        this.media_tag = media_tag;
    }

    public int getMulti_scene() {
        return multi_scene;
    }

    public void setMulti_scene(int multi_scene) {
        this.multi_scene = multi_scene;
    }

    public int getProgram_id() {
        return program_id;
    }

    public void setProgram_id(int program_id) {
        this.program_id = program_id;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLive_tag() {
        return live_tag;
    }

    public void setLive_tag(String live_tag) {
        this.live_tag = live_tag;
    }

    public int getFake_live_type() {
        return fake_live_type;
    }

    public void setFake_live_type(int fake_live_type) {
        this.fake_live_type = fake_live_type;
    }

    public int getSports_id() {
        return sports_id;
    }

    public void setSports_id(int sports_id) {
        this.sports_id = sports_id;
    }

    public int getSports_real() {
        return sports_real;
    }

    public void setSports_real(int sports_real) {
        this.sports_real = sports_real;
    }

    public List<String> getPrevue() {
        return prevue;
    }

    public void setPrevue(List<String> prevue) {
        this.prevue = prevue;
    }

    /**
     * Returns the stored list itself, typed List<?>, so its elements come back as Object.
     */
    public List<?> getCreator() {
        return creator;
    }

    public void setCreator(List<?> creator) {
        this.creator = creator;
    }

    public List<?> getScenes() {
        return scenes;
    }

    public void setScenes(List<?> scenes) {
        this.scenes = scenes;
    }

    /**
     * Returns the same list that was set, so adding to it changes this entity's streams.
     */
    public List<StreamsBean> getStreams() {
        return streams;
    }

    public void setStreams(List<StreamsBean> streams) {
        this.streams = streams;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One entry of records; every time value here is a String, unlike the long times of the outer
     * class and the int times of StreamsBean.
     */
    public static class RecordsBean {

        /**
         * start_time and end_time are kept as text, so ordering or arithmetic needs parsing first;
         * this class does not fix the format.
         */
        private String start_time;
        private String end_time;
        private String record_id;
        private String address;
        private String codec;
        private String definition;
        /**
         * live_system, protocal, definition and codec mirror fields of StreamsBean, but the two
         * classes share no supertype, so copying between them is done field by field.
         */
        private String live_system;
        private String protocal;
        /**
         * scene_id is an int that defaults to 0; nothing checks it against the scenes list of the
         * outer entity.
         */
        private int scene_id;

        public String getLive_system() {
            return live_system;
        }

        public void setLive_system(String live_system) {
            this.live_system = live_system;
        }

        public String getProtocal() {
            return protocal;
        }

        public void setProtocal(String protocal) {
            this.protocal = protocal;
        }

        public String getDefinition() {
            return definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public String getCodec() {
            return codec;
        }

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getScene_id() {
            return scene_id;
        }

        public void setScene_id(int scene_id) {
            this.scene_id = scene_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * One entry of streams: compared with RecordsBean it has no record_id, and it adds delay,
     * channel, playback_address and status.
     */
    public static class StreamsBean {

        /**
         * delay is an int with no unit given here, and it defaults to 0 when never set.
         */
        private int delay;
        private String live_system;
        private String definition;
        private String codec;
        /**
         * address and playback_address are separate strings, and either may be null or empty
         * without the other.
         */
        private String address;
        private String playback_address;
        private String status;

        private int channel;
        private int scene_id;
        private String protocal;
        /**
         * end_time and start_time are int here, so moving the outer long times in needs a cast;
         * (int) 3000000000L gives -1294967296 because the value exceeds 2147483647.
         */
        private int end_time;
        private int start_time;

        public String getProtocal() {
            return protocal;
        }

        public void setProtocal(String protocal) {
            this.protocal = protocal;
        }

        /**
         * Returns the int value as stored, with no conversion to the outer class's long form.
         */
        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getScene_id() {
            return scene_id;
        }

        public void setScene_id(int scene_id) {
            this.scene_id = scene_id;
        }

        public String getLive_system() {
            return live_system;
        }

        public void setLive_system(String live_system) {
            this.live_system = live_system;
        }

        public String getDefinition() {
            return definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public String getCodec() {
            return codec;
        }

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getDelay() {
            return delay;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public String getPlayback_address() {
            return playback_address;
        }

        public void setPlayback_address(String playback_address) {
            this.playback_address = playback_address;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
