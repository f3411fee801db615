/*
 * Mutable holder, built on BaseEntity, for one video or live program record. Its fields use
 * snake_case names and its accessors keep those names, so under JavaBeans naming each property
 * name equals its field name. Nested lists carry the per-item details: RecordsBean entries,
 * StreamsBean entries and VideosBean entries, each VideosBean holding one DispatchResultBean. No
 * method validates or converts anything: strings stay text, int flags default to 0, booleans to
 * false, and unset lists and strings stay null, so readers check for null before walking the
 * lists.
 */
package com.sina.lottery.lotto.ai.entity;

import com.sina.lottery.common.entity.BaseEntity;

import java.util.List;

/**
 * <p>描述：视频直播实体信息类</p>
 * <p>功能：视频直播实体信息类</p>
 *
 */
public class VideoInfoEntity extends BaseEntity{
	
	/**
	 * This and the other String fields are stored as received; none is parsed, trimmed or checked
	 * here.
	 */
	private String application_logo;
	
	private String application_name;
	
	private String approve_status;
	
	private int channel_id;
	
	private String channel_path;
	
	/**
	 * create_time is kept as a string while start_time, end_time and server_time are long values,
	 * so comparing them needs a parse first.
	 */
	private String create_time;
	
	/**
	 * Wildcard list: the element type is unknown here, so getCreator lets callers read elements
	 * only as Object, and setCreator accepts a list of any element type.
	 */
	private List<?> creator;
	
	private String default_live_system;
	
	private String description;
	
	private String embed_swf;
	
	/**
	 * A long holds values above 2,147,483,647, the int maximum, which the int fields such as
	 * sports_id cannot hold.
	 */
	private long end_time;
	
	/**
	 * Flags such as fake_live_type, filter_ip, is_charge, is_hot and is_review are ints, not
	 * booleans, so any int value is accepted and 0 is the default.
	 */
	private int fake_live_type;
	
	private int filter_ip;
	
	private String from;
	
	/**
	 * The two has_ fields are primitive booleans read through isHas_ accessors, so they default to
	 * false and can never be null.
	 */
	private boolean has_audio_only_stream;
	
	private boolean has_video_stream;
	
	private String image;
	
	private int ip_limit;
	
	private int is_charge;
	
	private int is_hot;
	
	private int is_review;
	
	/**
	 * length is text here and in VideosBean, so a caller that needs a number must parse it and
	 * handle a null or non-numeric value.
	 */
	private String length;
	
	private String live_tag;
	
	private String media_tag;
	
	private int multi_scene;
	
	private List<String> prevue;
	
	private int program_id;
	
	private String ratio;
	
	private String recommend_image;
	
	/**
	 * records, streams and videos are typed lists of the nested classes below, while scenes has
	 * the same wildcard type as creator.
	 */
	private List<RecordsBean> records;
	
	private List<?> scenes;
	
	private long server_time;
	
	private String short_title;
	
	private int sports_id;
	
	private int sports_real;
	
	private long start_time;
	
	private String status;
	
	private List<StreamsBean> streams;
	
	private String tags;
	
	private String title;
	
	private String transcode_status;
	
	private String transcode_system;
	
	private String video_id;
	
	private String video_url;
	
	private List<VideosBean> videos;

	/**
	 * Getters return the stored reference itself, so a caller that changes a returned list also
	 * changes this object's list.
	 */
	public String getApplication_logo() {
		return this.application_logo;
	}

	public String getApplication_name() {
		return this.application_name;
	}

	public String getApprove_status() {
		return this.approve_status;
	}

	public String getChannel_path() {
		return this.channel_path;
	}

	public String getCreate_time() {
		return this.create_time;
	}

	public List<?> getCreator() {
		return this.creator;
	}

	public String getDefault_live_system() {
		return this.default_live_system;
	}

	public String getDescription() {
		return this.description;
	}

	public String getEmbed_swf() {
		return this.embed_swf;
	}

	/**
	 * Returns 0 when never set, since primitive long fields default to 0.
	 */
	public long getEnd_time() {
		return this.end_time;
	}

	public int getFake_live_type() {
		return this.fake_live_type;
	}

	public int getFilter_ip() {
		return this.filter_ip;
	}

	public String getFrom() {
		return this.from;
	}

	public List<RecordsBean> getRecords() {
		return this.records;
	}

	public List<?> getScenes() {
		return this.scenes;
	}

	public long getServer_time() {
		return this.server_time;
	}

	public int getSports_id() {
		return this.sports_id;
	}

	public long getStart_time() {
		return this.start_time;
	}

	public String getStatus() {
		return this.status;
	}

	public String getTags() {
		return this.tags;
	}

	public String getTitle() {
		return this.title;
	}

	public String getVideo_id() {
		return this.video_id;
	}

	/**
	 * Setters overwrite the field without any condition; passing null clears any reference-typed
	 * field.
	 */
	public void setApplication_logo(String application_logo) {
		this.application_logo = application_logo;
	}

	public void setApplication_name(String application_name) {
		this.application_name = application_name;
	}

	public void setApprove_status(String approve_status) {
		this.approve_status = approve_status;
	}

	public void setChannel_path(String channel_path) {
		this.channel_path = channel_path;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setCreator(List<?> creator) {
		this.creator = creator;
	}

	public void setDefault_live_system(String default_live_system) {
		this.default_live_system = default_live_system;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEmbed_swf(String embed_swf) {
		this.embed_swf = embed_swf;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public void setFake_live_type(int fake_live_type) {
		this.fake_live_type = fake_live_type;
	}

	public void setFilter_ip(int filter_ip) {
		this.filter_ip = filter_ip;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setRecords(List<RecordsBean> records) {
		this.records = records;
	}

	public void setScenes(List<?> scenes) {
		this.scenes = scenes;
	}

	public void setServer_time(long server_time) {
		this.server_time = server_time;
	}

	public void setSports_id(int sports_id) {
		this.sports_id = sports_id;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVideo_id(String video_id) {
		this.video_id = video_id;
	}

	public String getImage() {
		return this.image;
	}

	public int getIp_limit() {
		return this.ip_limit;
	}

	public int getIs_charge() {
		return this.is_charge;
	}

	public int getIs_hot() {
		return this.is_hot;
	}

	public int getIs_review() {
		return this.is_review;
	}

	public String getLength() {
		return this.length;
	}

	public String getLive_tag() {
		return this.live_tag;
	}

	public String getMedia_tag() {
		return this.media_tag;
	}

	public int getMulti_scene() {
		return this.multi_scene;
	}

	public List<String> getPrevue() {
		return this.prevue;
	}

	public int getProgram_id() {
		return this.program_id;
	}

	public String getRatio() {
		return this.ratio;
	}

	public String getRecommend_image() {
		return this.recommend_image;
	}

	public String getShort_title() {
		return this.short_title;
	}

	public int getSports_real() {
		return this.sports_real;
	}

	public List<StreamsBean> getStreams() {
		return this.streams;
	}

	public String getTranscode_status() {
		return this.transcode_status;
	}

	public String getTranscode_system() {
		return this.transcode_system;
	}

	public String getVideo_url() {
		return this.video_url;
	}

	public List<VideosBean> getVideos() {
		return this.videos;
	}

	/**
	 * Boolean accessors use the is prefix, giving the properties has_audio_only_stream and
	 * has_video_stream.
	 */
	public boolean isHas_audio_only_stream() {
		return this.has_audio_only_stream;
	}

	public boolean isHas_video_stream() {
		return this.has_video_stream;
	}

	public void setHas_audio_only_stream(boolean has_audio_only_stream) {
		this.has_audio_only_stream = has_audio_only_stream;
	}

	public void setHas_video_stream(boolean has_video_stream) {
		this.has_video_stream = has_video_stream;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIp_limit(int ip_limit) {
		this.ip_limit = ip_limit;
	}

	public void setIs_charge(int is_charge) {
		this.is_charge = is_charge;
	}

	public void setIs_hot(int is_hot) {
		this.is_hot = is_hot;
	}

	public void setIs_review(int is_review) {
		this.is_review = is_review;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public void setLive_tag(String live_tag) {
		this.live_tag = live_tag;
	}

	public void setMedia_tag(String media_tag) {
		this.media_tag = media_tag;
	}

	public void setMulti_scene(int multi_scene) {
		this.multi_scene = multi_scene;
	}

	public void setPrevue(List<String> prevue) {
		this.prevue = prevue;
	}

	public void setProgram_id(int program_id) {
		this.program_id = program_id;
	}

	public void setRatio(String ratio) {
		this.ratio = ratio;
	}

	public void setRecommend_image(String recommend_image) {
		this.recommend_image = recommend_image;
	}

	public void setShort_title(String short_title) {
		this.short_title = short_title;
	}

	public void setSports_real(int sports_real) {
		this.sports_real = sports_real;
	}

	public void setStreams(List<StreamsBean> streams) {
		this.streams = streams;
	}

	public void setTranscode_status(String transcode_status) {
		this.transcode_status = transcode_status;
	}

	public void setTranscode_system(String transcode_system) {
		this.transcode_system = transcode_system;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}

	public void setVideos(List<VideosBean> videos) {
		this.videos = videos;
	}

	/**
	 * Static nested class, so it can be created without an enclosing VideoInfoEntity instance. It
	 * is one entry of the records list, and it keeps its own start_time and end_time as strings,
	 * unlike the outer long fields.
	 */
	public  static class RecordsBean {

		private String address;
		private String codec;
		private String definition;
		private String live_system;
		/**
		 * The accessors getProtocal and setProtocal follow this field name exactly, so the
		 * property is protocal.
		 */
		private String protocal;
		private String start_time;
		private String end_time;
		/**
		 * scene_id is the only int field in this class; it defaults to 0 when never set.
		 */
		private int scene_id;
		private String record_id;

		public String getAddress() {
			return this.address;
		}

		public String getCodec() {
			return this.codec;
		}

		public String getDefinition() {
			return this.definition;
		}

		public String getEnd_time() {
			return this.end_time;
		}

		public int getScene_id() {
			return this.scene_id;
		}

		public String getStart_time() {
			return this.start_time;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setCodec(String codec) {
			this.codec = codec;
		}

		public void setDefinition(String definition) {
			this.definition = definition;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public void setScene_id(int scene_id) {
			this.scene_id = scene_id;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public String getLive_system() {
			return this.live_system;
		}

		public String getProtocal() {
			return this.protocal;
		}

		public String getRecord_id() {
			return this.record_id;
		}

		public void setLive_system(String live_system) {
			this.live_system = live_system;
		}

		public void setProtocal(String protocal) {
			this.protocal = protocal;
		}

		public void setRecord_id(String record_id) {
			this.record_id = record_id;
		}
	}

	/**
	 * Static nested class for one entry of the streams list; it has no time fields and keeps an
	 * address and a playback_address, each set on its own.
	 */
	public static class StreamsBean {

		private String address;
		private String codec;
		/**
		 * This status is a string of its own, separate from the outer status field; neither is
		 * derived from the other.
		 */
		private String status;
		private String playback_address;
		private String definition;
		private String protocal;
		private String live_system;

		public String getAddress() {
			return this.address;
		}

		public String getCodec() {
			return this.codec;
		}

		public String getDefinition() {
			return this.definition;
		}

		public String getLive_system() {
			return this.live_system;
		}

		/**
		 * Returns only this field's own value; it does not fall back to address when unset.
		 */
		public String getPlayback_address() {
			return this.playback_address;
		}

		public String getProtocal() {
			return this.protocal;
		}

		public String getStatus() {
			return this.status;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setCodec(String codec) {
			this.codec = codec;
		}

		public void setDefinition(String definition) {
			this.definition = definition;
		}

		public void setLive_system(String live_system) {
			this.live_system = live_system;
		}

		public void setPlayback_address(String playback_address) {
			this.playback_address = playback_address;
		}

		public void setProtocal(String protocal) {
			this.protocal = protocal;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}

	/**
	 * Static nested class for one entry of the videos list. Dimensions, size, length and md5 are
	 * all kept as strings, so a caller computing with width or height must parse them first.
	 */
	public static class VideosBean {

		private String definition;
		private String height;
		private String length;
		/**
		 * md5 is stored as given; nothing here computes or compares a digest.
		 */
		private String md5;
		private String size;
		private String codec;
		private String file_id;
		private String status;
		private String type;
		private String width;
		/**
		 * A single nested object rather than a list, so each video has at most one dispatch
		 * result; it stays null until setDispatch_result is called.
		 */
		private DispatchResultBean dispatch_result;

		public String getCodec() {
			return this.codec;
		}

		public String getDefinition() {
			return this.definition;
		}

		public String getFile_id() {
			return this.file_id;
		}

		/**
		 * Width and height come back as strings exactly as set, so a value like "1280" needs
		 * parsing before any arithmetic.
		 */
		public String getHeight() {
			return this.height;
		}

		public String getLength() {
			return this.length;
		}

		public String getMd5() {
			return this.md5;
		}

		public String getSize() {
			return this.size;
		}

		public String getStatus() {
			return this.status;
		}

		public String getType() {
			return this.type;
		}

		public String getWidth() {
			return this.width;
		}

        public DispatchResultBean getDispatch_result() {
            return dispatch_result;
        }

        public void setDispatch_result(DispatchResultBean dispatch_result) {
            this.dispatch_result = dispatch_result;
        }

        public void setCodec(String codec) {
			this.codec = codec;
		}

		public void setDefinition(String definition) {
			this.definition = definition;
		}

		public void setFile_id(String file_id) {
			this.file_id = file_id;
		}

		public void setHeight(String height) {
			this.height = height;
		}

		public void setLength(String length) {
			this.length = length;
		}

		public void setMd5(String md5) {
			this.md5 = md5;
		}

		public void setSize(String size) {
			this.size = size;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setWidth(String width) {
			this.width = width;
		}

        /**
         * Static class nested two levels down that holds a url string and a result string; because
         * it is static, it can be created without an enclosing VideosBean or VideoInfoEntity.
         */
        public static class DispatchResultBean {

            private String url;
            private String result;

            public String getUrl() {
                return this.url;
            }

            /**
             * Returns the stored string; it does not use url or check that a result was ever set.
             */
            public String getResult() {
                return this.result;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setResult(String result) {
                this.result = result;
            }
        }
    }
}
